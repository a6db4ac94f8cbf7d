/*
 * Binds each course homework entry into a list row, picking either an unlocked layout or a locked
 * layout. The unlocked layout shows a number, a status badge and buttons to do the homework, view
 * one's own homework or open the homework area. The locked layout shows when the entry unlocks and
 * disables its buttons. convert drives the binding and hands the button states to the private
 * helpers. Every click path ends in navigation, and most then call notifyData, which clears every
 * isGold flag and rebinds the list, so gold borders last only until the first such click.
 * doHomework asks JDCourseVM for permission asynchronously, behind the host activity's loading
 * dialog, before navigating.
 */
package com.valneno.module.course.detail.adapter

import android.graphics.Color
import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.detail.activity.JDCourseBuyAfterHomeworkListActivity
import com.valneno.module.course.homework.model.JDCourseFinishHomeworkEvent
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.course.detail.JDChapterDetailActivity
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.JDCourseVM
import com.valneno.smileback.course.detail.JDHomeworkListActivity
import com.valneno.smileback.course.detail.model.JDCourseHomework
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.databinding.JdCourseDetailNewHomeworkTabItemBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.QSToastUtil
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDCourseNewHomeworkTabAdapter : BaseQuickAdapter<JDCourseHomework, BaseViewHolder>(R.layout.jd_course_detail_new_homework_tab_item) {


    override fun convert(helper: BaseViewHolder, item: JDCourseHomework?) {
        if (item == null) {
            return
        }
        // Each branch ends up typed as JDBaseActivity, so a context that is not a JDBaseActivity
        // makes the final cast throw ClassCastException.
        val mActivity: JDBaseActivity = if (mContext is JDCourseDetailActivity) {
            mContext as JDCourseDetailActivity
        } else if (mContext is JDCourseBuyAfterHomeworkListActivity) {
            mContext as JDCourseBuyAfterHomeworkListActivity
        } else {
            mContext as JDBaseActivity
        }
        val viewBinding: JdCourseDetailNewHomeworkTabItemBinding = helper.itemView.findBinding()
        // Numbering is zero-based in JDCourseBuyAfterHomeworkListActivity and one-based elsewhere.
        // For example, adapterPosition 3 gives "03" there and "04" elsewhere.
        val flag = if ((mContext is JDCourseBuyAfterHomeworkListActivity)) 0 else 1
        val itemNum = helper.adapterPosition + flag
        // Pads to two digits: 9 becomes "09", while 10 and above are shown as they are.
        viewBinding.textItemNum.text = if (itemNum > 9) "$itemNum" else "0$itemNum"
        viewBinding.textItemTitle.text = item.homework_title
        viewBinding.textItemChapter.text = "章节：${item.chapter_title}"
        // Only an explicit 0 means locked. A null has_unlock is treated as unlocked.
        if (item.has_unlock == null || item.has_unlock != 0) { // 可以点击去做作业
            viewBinding.imgItemLock.visibility = View.GONE
            viewBinding.layoutNumber.visibility = View.VISIBLE
            // Any homework_type outside 1 to 3 leaves the question-type label empty.
            viewBinding.textItemQuestionType.text = when (item.homework_type) {
                1 -> "选择题"
                2 -> "问答题"
                3 -> "选择题&问答题"
                else -> ""
            }
            viewBinding.textItemQuestionType.setSkinTextColor(Color.parseColor("#808080"), Color.parseColor("#999999"))
            viewBinding.textItemChapter.setSkinTextColor(Color.parseColor("#999999"), Color.parseColor("#999999"))
            viewBinding.imgChapterRight.alpha = 1F
            viewBinding.textItemTitle.setSkinTextColor(Color.parseColor("#19191A"), Color.parseColor("#FAFAFA"))
            // In statuses 0 to 3 the "do homework" and "my homework" buttons are mutually
            // exclusive, and the homework-area button stays visible. Status 0 shows no badge, and
            // statuses 1 to 3 each pick their own badge drawable.
            when (item.homework_status) {
                0 -> { // 未完成作业
                    viewBinding.textItemMyHomework.visibility = View.GONE
                    viewBinding.textItemHomeworkArea.visibility = View.VISIBLE
                    viewBinding.textItemMakeHomework.visibility = View.VISIBLE
                    // Runs before the button helpers so the area button's enabled state and
                    // listener are reset on every bind of a recycled row.
                    setHomeworkAreaEnabled(item, viewBinding)
                    setDoHomeworkEnabled(viewBinding = viewBinding, mActivity = mActivity, item = item)
                    viewBinding.imgItemType.visibility = View.GONE
                }
                1 -> { // 已完成作业
                    viewBinding.textItemMyHomework.visibility = View.VISIBLE
                    viewBinding.textItemHomeworkArea.visibility = View.VISIBLE
                    viewBinding.textItemMakeHomework.visibility = View.GONE
                    setHomeworkAreaEnabled(item, viewBinding)
                    setMyHomeworkEnabled(viewBinding = viewBinding, mActivity = mActivity, item = item)
                    viewBinding.imgItemType.visibility = View.VISIBLE
                    viewBinding.imgItemType.setImageResource(R.drawable.jd_course_detail_homework_tab_img_card_finish)
                }
                2 -> { // 已点评
                    viewBinding.textItemMyHomework.visibility = View.VISIBLE
                    viewBinding.textItemHomeworkArea.visibility = View.VISIBLE
                    viewBinding.textItemMakeHomework.visibility = View.GONE
                    setHomeworkAreaEnabled(item, viewBinding)
                    setMyHomeworkEnabled(viewBinding = viewBinding, mActivity = mActivity, item = item)
                    viewBinding.imgItemType.visibility = View.VISIBLE
                    viewBinding.imgItemType.setImageResource(R.drawable.jd_course_detail_homework_tab_img_card_read)
                }
                3 -> { // 优秀作业
                    viewBinding.textItemMyHomework.visibility = View.VISIBLE
                    viewBinding.textItemHomeworkArea.visibility = View.VISIBLE
                    viewBinding.textItemMakeHomework.visibility = View.GONE
                    setHomeworkAreaEnabled(item, viewBinding)
                    setMyHomeworkEnabled(viewBinding = viewBinding, mActivity = mActivity, item = item)
                    viewBinding.imgItemType.visibility = View.VISIBLE
                    viewBinding.imgItemType.setImageResource(R.drawable.jd_course_detail_homework_tab_img_card_excellent)
                }
                else -> {
                    viewBinding.imgItemType.visibility = View.GONE
                }
            }
            // The chapter label opens the chapter detail, passing an empty id when chapter_id is
            // null. It then clears the gold highlights and sends both tracking events.
            viewBinding.textItemChapter.onClick { view ->
                JDChapterDetailActivity.start(activity = mActivity, chapterId = item.chapter_id ?: "");
                notifyData()
                QSTrackerSensorsClick.trackButtonClick(view, "作业章节");
                QSTrackerClick(view).putItemId(item.chapter_id).track("list_work_chapter")
            }
        } else {
            // In the locked layout both action buttons stay visible but are disabled and greyed
            // out, and the number is replaced by a lock icon.
            viewBinding.textItemMyHomework.visibility = View.GONE
            viewBinding.textItemHomeworkArea.visibility = View.VISIBLE
            viewBinding.textItemMakeHomework.visibility = View.VISIBLE
            viewBinding.imgItemLock.visibility = View.VISIBLE
            viewBinding.layoutNumber.visibility = View.GONE
            viewBinding.imgItemType.visibility = View.GONE
            // A value of 1 means the row waits on the previous chapter's homework. Otherwise
            // unlock_time is formatted as a date, followed by the unlock suffix.
            if (item.unlock_after_last_work == 1) {
                viewBinding.textItemQuestionType.text = "完成上一章作业后解锁"
            } else {
                viewBinding.textItemQuestionType.text = "${DateUtils.mill2YMD(item.unlock_time)}解锁"
            }
            viewBinding.textItemQuestionType.setSkinTextColor(Color.parseColor("#19191A"), Color.parseColor("#FAFAFA"))
            viewBinding.textItemChapter.setSkinTextColor(Color.parseColor("#66999999"), Color.parseColor("#66999999"))
            viewBinding.imgChapterRight.alpha = 0.4F
            viewBinding.textItemTitle.setSkinTextColor(Color.parseColor("#66999999"), Color.parseColor("#66999999"))
            viewBinding.textItemHomeworkArea.isEnabled = false
            viewBinding.textItemHomeworkArea.setSkinBackgroundColor(Color.parseColor("#0A171D33"), Color.parseColor("#14F5B9BE"))
            viewBinding.textItemHomeworkArea.setSkinTextColor(Color.parseColor("#33171D33"), Color.parseColor("#33F5B9BE"))
            viewBinding.textItemMakeHomework.isEnabled = false
            viewBinding.textItemMakeHomework.setSkinBackgroundColor(Color.parseColor("#66171D33"), Color.parseColor("#66F5B9BE"))
            viewBinding.textItemMakeHomework.setSkinTextColor(Color.parseColor("#99FAFAFA"), Color.parseColor("#66191919"))
            // Replaces any chapter-navigation listener left over from an earlier bind, so a locked
            // row only shows a toast.
            viewBinding.textItemChapter.onClick {
                QSToastUtil.show("章节未解锁")
            }
        }
        // The skin border uses the same gold colour in both skins. Non-gold rows get separate day
        // and night border colours.
        if (item.isGold == true) {
            viewBinding.itemView.setSkinBorderColor(0xFFDFC290, 0xFFDFC290)
        } else {
            viewBinding.itemView.setSkinBorderColor(0x1F000000, 0x1AFFFFFF)
        }

        // The whole row repeats the button logic. Locked rows ignore the tap. A row with status 0
        // starts homework, and any other or null status opens mine_homework_url, but only when
        // that URL is non-empty.
        viewBinding.root.onClick { view ->
            if (item.has_unlock == null || item.has_unlock != 0) { // 可以点击去做作业
                if (item.homework_status == null || item.homework_status != 0) { // 点击我的作业
                    val getStr = item.mine_homework_url
                    if (!getStr.isNullOrEmpty()) {
                        QSRouters.build(mActivity).navigation(getStr)
                        notifyData()
                    }
                } else { // 点击去做作业
                    doHomework(item)
                    notifyData()
                }
            }
        }

    }

    /**
     * 查看我的作业
     */
    private fun setMyHomeworkEnabled(viewBinding: JdCourseDetailNewHomeworkTabItemBinding, mActivity: JDBaseActivity, item: JDCourseHomework) {
        // Styles and enables the "view my homework" button. Its click cast requires the activity
        // to implement ScreenAutoTracker.
        var view = viewBinding.textItemMyHomework
        view.setSkinBackgroundColor(Color.parseColor("#14171D33"), Color.parseColor("#33F5B9BE"))
        view.setSkinTextColor(Color.parseColor("#171D33"), Color.parseColor("#F5B9BE"))
        view.isEnabled = true
        view.onClick {
            JDTrackButtonClick.track((mActivity as ScreenAutoTracker), "查看作业", item.chapter_id
                    ?: "", item.chapter_title ?: "", "course_detail")
            QSTrackerClick(it).putItemId(item.chapter_id).track("list_look_homework")
            // Unlike the row click, this navigates even when mine_homework_url is null, passing an
            // empty string.
            QSRouters.build(mActivity).navigation(item.mine_homework_url ?: "")
            notifyData()
        }
    }

    /**
     * 去做作业
     */
    private fun setDoHomeworkEnabled(viewBinding: JdCourseDetailNewHomeworkTabItemBinding, mActivity: JDBaseActivity, item: JDCourseHomework) {
        // Styles and enables the "do homework" button. notifyData in its click runs right after
        // doHomework starts its check, before the result arrives.
        var view = viewBinding.textItemMakeHomework
        view.setSkinBackgroundColor(Color.parseColor("#171D33"), Color.parseColor("#F5B9BE"))
        view.setSkinTextColor(Color.parseColor("#FAFAFA"), Color.parseColor("#191919"))
        view.isEnabled = true
        view.onClick {
            JDTrackButtonClick.track((mActivity as ScreenAutoTracker), "去写作业", item.chapter_id
                    ?: "", item.chapter_title ?: "", "course_detail")
            QSTrackerClick(it).putItemId(item.chapter_id).track("list_do_homework")
            doHomework(item)
            notifyData()
        }
    }

    /**
     * Shows a loading dialog only when the context is one of the two known host activities, then
     * checks with a new JDCourseVM whether this chapter's homework may be done. Every callback
     * path hides that dialog.
     */
    internal fun doHomework(item: JDCourseHomework) {
        if (mContext is JDCourseDetailActivity) {
            (mContext as JDCourseDetailActivity).showLoadingDialog()
        } else if (mContext is JDCourseBuyAfterHomeworkListActivity) {
            (mContext as JDCourseBuyAfterHomeworkListActivity).showLoadingDialog()
        }
        JDCourseVM().checkDoHomework(item.chapter_id) { success, e ->
            if (success) {
                if (mContext is JDCourseDetailActivity) {
                    (mContext as JDCourseDetailActivity).hideLoadingDialog()
                } else if (mContext is JDCourseBuyAfterHomeworkListActivity) {
                    (mContext as JDCourseBuyAfterHomeworkListActivity).hideLoadingDialog()
                }
                // Navigation to homework_page_url happens only after the check succeeds.
                QSRouters.build(mContext).navigation(item.homework_page_url)
            } else {
                if (mContext is JDCourseDetailActivity) {
                    (mContext as JDCourseDetailActivity).hideLoadingDialog()
                } else if (mContext is JDCourseBuyAfterHomeworkListActivity) {
                    (mContext as JDCourseBuyAfterHomeworkListActivity).hideLoadingDialog()
                }
                // On failure the error message is shown and a JDCourseFinishHomeworkEvent for this
                // chapter is posted on QSRxBus for subscribers to react to.
                QSToastUtil.show(e?.message)
                QSRxBus.post(JDCourseFinishHomeworkEvent(chapterId = item.chapter_id))
            }

        }
    }

    /**
     * Resolves the host activity the same way convert does, because the click listener needs a
     * JDBaseActivity to start JDHomeworkListActivity.
     */
    private fun setHomeworkAreaEnabled(item: JDCourseHomework, viewBinding: JdCourseDetailNewHomeworkTabItemBinding) {
        val mActivity: JDBaseActivity = if (mContext is JDCourseDetailActivity) {
            mContext as JDCourseDetailActivity
        } else if (mContext is JDCourseBuyAfterHomeworkListActivity) {
            mContext as JDCourseBuyAfterHomeworkListActivity
        } else {
            mContext as JDBaseActivity
        }
        // Type 1, labelled as choice questions only, disables the homework area and sets no
        // listener. Any other type, including null, enables it.
        if (item.homework_type == 1) {
            // 不允许点击查看作业区
            var view = viewBinding.textItemHomeworkArea
            view.setSkinBackgroundColor(Color.parseColor("#0A171D33"), Color.parseColor("#14F5B9BE"))
            view.setSkinTextColor(Color.parseColor("#33171D33"), Color.parseColor("#33F5B9BE"))
            view.isEnabled = false
        } else {
            // 允许点击查看作业区
            var view = viewBinding.textItemHomeworkArea
            view.setSkinBackgroundColor(Color.parseColor("#14171D33"), Color.parseColor("#33F5B9BE"))
            view.setSkinTextColor(Color.parseColor("#171D33"), Color.parseColor("#F5B9BE"))
            view.isEnabled = true
            // Opens the homework list for the chapter, or for an empty id when chapter_id is null,
            // then tracks the click and clears the gold highlights.
            view.onClick {
                JDHomeworkListActivity.start(mActivity, item.chapter_id ?: "")
                QSTrackerClick(it).putItemId(item.chapter_id).track("list_homework_area")
                JDTrackButtonClick.track((mActivity as ScreenAutoTracker), "作业区")
                notifyData()
            }
        }

    }

    /**
     * Clears isGold on every item in mData and rebinds every row, so no row keeps the gold border
     * after any navigation click that calls this.
     */
    internal fun notifyData() {
        for (item in mData) {
            if (item.isGold == true) {
                item.isGold = false
            }
        }
        notifyDataSetChanged()
    }
}
