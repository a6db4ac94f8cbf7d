/*
 * Binds each JDCourseHomework to one row of the course detail homework list. Each row shows a
 * two-digit index, title, chapter and question type, then either a lock panel or a status button
 * with an optional badge. convert first splits on has_unlock, and unlocked rows then split on
 * homework_status. Each branch sets its own text, skin colours, image visibility and click
 * listeners, because BaseQuickAdapter reuses row views and state from a previous item would
 * otherwise remain. Clicks lead to tracking calls, then to QSRouters, WebActivity, the login
 * prompt of JDCourseDetailActivity, or JDChapterDetailActivity.
 */
package com.valneno.smileback.course.detail.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.course.detail.JDChapterDetailActivity
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseHomework
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin

/**
 * 课程详情-作业列表
 */
class JDCourseHomeworkAdapter :
    BaseQuickAdapter<JDCourseHomework, BaseViewHolder>(R.layout.jd_course_list_item_homework) {

    /**
     * Runs on every bind with a possibly recycled holder. Nothing is cached between calls, so all
     * row state comes from item and helper.adapterPosition.
     */
    override fun convert(helper: BaseViewHolder, item: JDCourseHomework) {
        // The cast requires the adapter to be hosted by a JDCourseDetailActivity; any other
        // context throws ClassCastException on the first bind. The activity is later used for
        // showLogin, tracking and Glide.
        val activity = mContext as JDCourseDetailActivity
        val textHomeworkName = helper.getView<TextView>(R.id.textHomeworkName)
        val textHomeworkBtStatus = helper.getView<TextView>(R.id.textHomeworkBtStatus)
        val layoutHomeworkBtStatus = helper.getView<View>(R.id.layoutHomeworkBtStatus)
        val layoutHomeworkLock = helper.getView<View>(R.id.layoutHomeworkLock)
        val textHomeworkLock = helper.getView<TextView>(R.id.textHomeworkLock)
        val textHomeworkChapter = helper.getView<TextView>(R.id.textHomeworkChapter)
        val layoutTitleView = helper.getView<View>(R.id.layoutTitleView)
        val layoutHomeworkView = helper.getView<View>(R.id.layoutHomeworkView)

        // 基本数据绑定
        textHomeworkName.text = item.homework_title
        // A null chapter title shows as an empty string instead of the text "null".
        textHomeworkChapter.text = item.chapter_title ?: ""
        val layoutTop = helper.getView<View>(R.id.layoutTop)
        // Only the first row shows the top header layout; every other row hides it with GONE, so
        // no space is reserved for it.
        layoutTop.visibility = if (helper.adapterPosition == 0) View.VISIBLE else View.GONE
        // The shown number is position + 1, zero-padded below ten: position 0 gives "01", position
        // 8 gives "09", position 9 gives "10".
        if (helper.adapterPosition < 9) helper.setText(
            R.id.textHomeworkTime,
            "0" + (helper.adapterPosition + 1)
        )
        else helper.setText(
            R.id.textHomeworkTime, (helper.adapterPosition + 1).toString()
        )
        // 作业类型：1-选择题；2-问答题；3-问答题+选择题
        helper.setGone(R.id.layoutHomeworkType, true)
            .setText(
                R.id.textHomeworkType,
                when (item.homework_type) {
                    // In this library's BaseViewHolder, setGone(id, true) makes the view VISIBLE,
                    // so the type label is always shown. Type 3 shows both labels on two lines,
                    // and any unknown type leaves the label blank.
                    1 -> "选择题"
                    2 -> "问答题"
                    3 -> "问答题\n选择题"
                    else -> ""
                }
            )

        // Only has_unlock equal to 0 counts as locked; any other value takes the unlocked branch.
        if (item.has_unlock == 0) {
            // 未解锁
            textHomeworkName.setTextColor(mContext.resources.getColor(R.color.course_main_text_gray))
            layoutHomeworkLock.visibility = View.VISIBLE
            // unlock_after_last_work equal to 1 means the row unlocks by finishing the previous
            // chapter's homework. Otherwise unlock_time is formatted by DateUtils.mill2YMD and
            // shown above the unlock word.
            if (item.unlock_after_last_work == 1) {
                textHomeworkLock.text = "完成上一章\n作业后解锁"
            } else textHomeworkLock.text = "${DateUtils.mill2YMD(item.unlock_time)}\n解锁"

            // The locked button keeps the to-do wording but uses the lock skin colours.
            textHomeworkBtStatus.text = "去写作业"
            textHomeworkBtStatus.skin {
                textColor(R.attr.jd_skin_course_homework_bt_text_lock)
            }
            layoutHomeworkBtStatus.skin {
                background(R.attr.jd_skin_course_homework_solid_lock_bg)
            }
            // Disabling the button stops any listener left on this recycled view by an earlier
            // unlocked binding from firing, since this branch doesn't replace that listener.
            textHomeworkBtStatus.isEnabled = false
            // Tapping anywhere on the row toasts that the chapter is locked; the unlocked branch
            // clears this listener again with null.
            helper.itemView.setOnClickListener {
                ToastUtils.showShort("章节未解锁")
            }
            // 作业的完成状态展示
            helper.setGone(R.id.imgHomeworkStatus, false)
                .setGone(R.id.imgHomeworkOver, false)
            // Both the title area and the homework area get toast listeners, replacing any
            // navigation listeners set when this view last showed an unlocked row.
            layoutTitleView.onClick {
                QSToastUtil.show("章节未解锁")
            }
            layoutHomeworkView.onClick {
                QSToastUtil.show("章节未解锁")
            }
        } else {
            // 已解锁
            helper.itemView.isEnabled = true
            // Clearing the row listener undoes the locked toast on a recycled view; child views
            // with their own listeners still receive their clicks.
            helper.itemView.setOnClickListener(null)
            // Re-enabling is needed because a locked binding may have disabled this same button
            // view.
            textHomeworkBtStatus.isEnabled = true
            textHomeworkName.skin {
                textColor(R.attr.jd_skin_course_detail_title)
            }
            layoutHomeworkLock.visibility = View.GONE
            // homework_status picks the button and badge: 0 not done, 1 done, 2 reviewed by the
            // teacher, 3 excellent, and anything else done without a badge. Every case sets both
            // the button listener and the homework area listener.
            when (item.homework_status) {
                0 -> {
                    // 未完成: 去写作业
                    textHomeworkBtStatus.text = "去写作业"
                    textHomeworkBtStatus.skin {
                        textColor(R.attr.jd_skin_course_main_bg)
                    }
                    layoutHomeworkBtStatus.skin {
                        background(R.attr.jd_skin_course_homework_solid_bg)
                    }
                    // The to-do button routes the plain homework path through QSRouters without
                    // any login check, unlike the homework area below.
                    textHomeworkBtStatus.setOnClickListener {
                        // 神策埋点
                        JDTrackButtonClick.track(
                            activity,
                            "去写作业",
                            item.chapter_id ?: "",
                            item.chapter_title ?: "",
                            "course_detail"
                        )
                        // A second tracking event, keyed by chapter_id, is recorded alongside
                        // JDTrackButtonClick.
                        QSTrackerClick(it).putItemId(item.chapter_id).track("list_do_homework")
                        QSRouters.build(it.context).navigation("/learns/homework/${item.chapter_id}")
                    }
                    // Here tracking runs before the login check, so the click is recorded even
                    // when the user is sent to log in. The finished-status branches use the
                    // reverse order.
                    layoutHomeworkView.onClick {
                        // 神策埋点
                        JDTrackButtonClick.track(
                            activity,
                            "作业章节",
                            item.chapter_id ?: "",
                            item.chapter_title ?: "",
                            "course_detail"
                        )
                        QSTrackerClick(it)
                            .putItemId(item.chapter_id).track("list_work_chapter")
                        // When the user is not logged in, showLogin(false) is called and no
                        // navigation happens.
                        if (!JDUserHelper.get.isLogin()) {
                            activity.showLogin(false)
                            return@onClick
                        }
                        QSRouters.build(mContext)
                            .navigation(JDNetwork.getWebURL("/learns/homework/" + item.chapter_id))
                    }
                    helper.setGone(R.id.imgHomeworkStatus, false)
                        .setGone(R.id.imgHomeworkOver, false)
                }
                // Done: imgHomeworkOver is shown and the status badge is hidden. Both the button
                // and the homework area now point at the user's own submission under
                // /learns/homework/mine/.
                1 -> {
                    // 已完成：查看作业
                    textHomeworkBtStatus.text = "查看作业"
                    textHomeworkBtStatus.skin {
                        textColor(R.attr.jd_skin_course_main)
                    }
                    layoutHomeworkBtStatus.skin {
                        background(R.attr.jd_skin_course_homework_border_bg)
                    }
                    helper.setGone(R.id.imgHomeworkStatus, false)
                        .setGone(R.id.imgHomeworkOver, true)

                    // The login check comes first, so a logged-out user gets neither the
                    // navigation nor either tracking call.
                    layoutHomeworkView.onClick {
                        if (!JDUserHelper.get.isLogin()) {
                            activity.showLogin(false)
                            return@onClick
                        }
                        QSRouters.build(mContext)
                            .navigation(JDNetwork.getWebURL("/learns/homework/mine/" + item.chapter_id))

                        // 神策埋点
                        JDTrackButtonClick.track(
                            activity,
                            "作业章节",
                            item.chapter_id ?: "",
                            item.chapter_title ?: "",
                            "course_detail"
                        )
                        QSTrackerClick(it)
                            .putItemId(item.chapter_id).track("list_work_chapter")
                    }
                    textHomeworkBtStatus.setOnClickListener {
                        // 神策埋点
                        JDTrackButtonClick.track(
                            activity,
                            "查看作业",
                            item.chapter_id ?: "",
                            item.chapter_title ?: "",
                            "course_detail"
                        )
                        QSTrackerClick(it)
                            .putItemId(item.chapter_id).track("list_look_homework")
                        // The view button opens WebActivity directly with the web URL and no login
                        // check. The homework area instead goes through QSRouters after a login
                        // check.
                        WebActivity.showWeb(
                            JDNetwork.getWebURL("/learns/homework/mine/" + item.chapter_id),
                            mContext as Activity
                        )
                    }
                }
                // Reviewed: the button and listeners are the same as for status 1, but the
                // reviewed badge is drawn in imgHomeworkStatus.
                2 -> {
                    // 已完成：查看作业，老师已批阅
                    textHomeworkBtStatus.text = "查看作业"
                    textHomeworkBtStatus.skin {
                        textColor(R.attr.jd_skin_course_main)
                    }
                    layoutHomeworkBtStatus.skin {
                        background(R.attr.jd_skin_course_homework_border_bg)
                    }
                    // Showing the badge and hiding imgHomeworkOver keeps the two status images
                    // exclusive for a reviewed row.
                    helper.setGone(R.id.imgHomeworkStatus, true)
                        .setGone(R.id.imgHomeworkOver, false)
                    // Glide loads the local drawable into the status image, and the request is
                    // tied to the activity's lifecycle.
                    Glide.with(activity)
                        .load(R.drawable.jd_course_tip_homework_reviewed)
                        .into(helper.getView<ImageView>(R.id.imgHomeworkStatus))

                    layoutHomeworkView.onClick {
                        if (!JDUserHelper.get.isLogin()) {
                            activity.showLogin(false)
                            return@onClick
                        }
                        QSRouters.build(mContext)
                            .navigation(JDNetwork.getWebURL("/learns/homework/mine/" + item.chapter_id))
                        // 神策埋点
                        JDTrackButtonClick.track(
                            activity,
                            "作业章节",
                            item.chapter_id ?: "",
                            item.chapter_title ?: "",
                            "course_detail"
                        )
                        QSTrackerClick(it)
                            .putItemId(item.chapter_id).track("list_work_chapter")
                    }
                    textHomeworkBtStatus.setOnClickListener {
                        // 神策埋点
                        JDTrackButtonClick.track(
                            activity,
                            "查看作业",
                            item.chapter_id ?: "",
                            item.chapter_title ?: "",
                            "course_detail"
                        )
                        QSTrackerClick(it)
                            .putItemId(item.chapter_id).track("list_look_homework")
                        WebActivity.showWeb(
                            JDNetwork.getWebURL("/learns/homework/mine/" + item.chapter_id),
                            mContext as Activity
                        )
                    }
                }
                // Excellent: identical to status 2 except that the badge drawable is the excellent
                // one.
                3 -> {
                    // 已完成：查看作业，优秀作业
                    textHomeworkBtStatus.text = "查看作业"
                    textHomeworkBtStatus.skin {
                        textColor(R.attr.jd_skin_course_main)
                    }
                    layoutHomeworkBtStatus.skin {
                        background(R.attr.jd_skin_course_homework_border_bg)
                    }
                    helper.setGone(R.id.imgHomeworkStatus, true)
                        .setGone(R.id.imgHomeworkOver, false)
                    Glide.with(activity)
                        .load(R.drawable.jd_course_tip_homework_excellent)
                        .into(helper.getView<ImageView>(R.id.imgHomeworkStatus))

                    layoutHomeworkView.onClick {
                        if (!JDUserHelper.get.isLogin()) {
                            activity.showLogin(false)
                            return@onClick
                        }
                        QSRouters.build(mContext)
                            .navigation(JDNetwork.getWebURL("/learns/homework/mine/" + item.chapter_id))
                        // 神策埋点
                        JDTrackButtonClick.track(
                            activity,
                            "作业章节",
                            item.chapter_id ?: "",
                            item.chapter_title ?: "",
                            "course_detail"
                        )
                        QSTrackerClick(it)
                            .putItemId(item.chapter_id).track("list_work_chapter")
                    }
                    textHomeworkBtStatus.setOnClickListener {
                        // 神策埋点
                        JDTrackButtonClick.track(
                            activity,
                            "查看作业",
                            item.chapter_id ?: "",
                            item.chapter_title ?: "",
                            "course_detail"
                        )
                        QSTrackerClick(it)
                            .putItemId(item.chapter_id).track("list_look_homework")
                        WebActivity.showWeb(
                            JDNetwork.getWebURL("/learns/homework/mine/" + item.chapter_id),
                            mContext as Activity
                        )
                    }
                }
                else -> {
                    // 其他状态：查看作业，不展示状态图标
                    textHomeworkBtStatus.text = "查看作业"
                    // Any other status value navigates like status 1, but both imgHomeworkStatus
                    // and imgHomeworkOver are hidden.
                    textHomeworkBtStatus.skin {
                        textColor(R.attr.jd_skin_course_main)
                    }
                    layoutHomeworkBtStatus.skin {
                        background(R.attr.jd_skin_course_homework_border_bg)
                    }
                    helper.setGone(R.id.imgHomeworkStatus, false)
                        .setGone(R.id.imgHomeworkOver, false)

                    layoutHomeworkView.onClick {
                        if (!JDUserHelper.get.isLogin()) {
                            activity.showLogin(false)
                            return@onClick
                        }
                        QSRouters.build(mContext)
                            .navigation(JDNetwork.getWebURL("/learns/homework/mine/" + item.chapter_id))
                        // 神策埋点
                        JDTrackButtonClick.track(
                            activity,
                            "作业章节",
                            item.chapter_id ?: "",
                            item.chapter_title ?: "",
                            "course_detail"
                        )
                        QSTrackerClick(it)
                            .putItemId(item.chapter_id).track("list_work_chapter")
                    }
                    textHomeworkBtStatus.setOnClickListener {
                        // 神策埋点
                        JDTrackButtonClick.track(
                            activity,
                            "查看作业",
                            item.chapter_id ?: "",
                            item.chapter_title ?: "",
                            "course_detail"
                        )
                        QSTrackerClick(it)
                            .putItemId(item.chapter_id).track("list_look_homework")
                        WebActivity.showWeb(
                            JDNetwork.getWebURL("/learns/homework/mine/" + item.chapter_id),
                            mContext as Activity
                        )
                    }
                }
            }
            // Only unlocked rows open chapter detail from the title area; locked rows replace this
            // listener with the toast. chapter_id is passed as it is, without the empty-string
            // fallback used for tracking.
            layoutTitleView.onClick {
                JDChapterDetailActivity.start(activity, item.chapter_id)
            }
        }
    }

}
