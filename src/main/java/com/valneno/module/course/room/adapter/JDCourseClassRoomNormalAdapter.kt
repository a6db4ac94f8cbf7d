/*
 * Binds each course entry of the class-room list into one reusable row layout and wires its
 * clicks. convert fills the cover and title, then branches on study_info.study_status (1, 2 or 3)
 * to pick which cover, icon, chapter line and progress views are shown, and in status 2 branches
 * again on last_learn_chapter_status, where setCenterMediaTypeBtn picks the center button from
 * course_media_type. Most clicks that open a page also call the optional
 * OnRefreshSingleItemListener with the row's position and course id and send tracking events. The
 * QR icon opens a dialog through showQrDialog. Because rows are recycled, the branches set
 * visibility and listeners explicitly rather than trusting what an earlier item left behind.
 */
package com.valneno.module.course.room.adapter

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.plan.dialog.JDCourseQRCodeDialog
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.room.model.JDClassCourseItemBean
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.kotlin.skin
import kotlinx.android.synthetic.main.jd_course_class_room_studying_item.view.*

/**
 * 在学&报名课程
 */
class JDCourseClassRoomNormalAdapter :
    BaseQuickAdapter<JDClassCourseItemBean, BaseViewHolder>(R.layout.jd_course_class_room_studying_item) {

    // Host callback told which row was opened. It is null until set, and the safe calls then skip
    // the notification. It is not called by the locked-chapter click or the QR click.
    var listener: OnRefreshSingleItemListener? = null

    // Does the same as assigning listener directly. A later call replaces the earlier listener.
    fun setOnRefreshSingleItemListener(listener: OnRefreshSingleItemListener) {
        this.listener = listener
    }

    // BaseQuickAdapter calls this for each bound row. A null item returns at once, so the recycled
    // view keeps whatever the previous item set.
    override fun convert(helper: BaseViewHolder, item: JDClassCourseItemBean?) {
        if(item == null){
            return
        }

        // Requires the adapter to be hosted by JDCourseClassRoomActivity. Any other context fails
        // this cast with a ClassCastException before anything is bound. The cast value is used
        // only for JDTrack and JDTrackButtonClick.
        val activity = mContext as JDCourseClassRoomActivity

        helper.itemView.run {
            imgStudyingItem.loadImage(item.image_url)

            // Hides both center icons before the status branch. A recycled row then shows them
            // only if the branch below, or setCenterMediaTypeBtn, turns them back on.
            imgStudyingPlay.isVisible = false
            imgStudyTypeAudio.isVisible = false

            //平台课程卡
            textStudyingName.text = "${item.course_title} >>"

            //平台课程点击
            textStudyingName.onClick {
                // The title always opens the detail page, whatever the study status, while the
                // card click set below follows the status.
                JDCourseDetailActivity.start(mContext, item.course_id)

                // helper.adapterPosition is read when the click happens, not at bind time, so it
                // reflects any moves since binding. A null course_id is passed as an empty string.
                listener?.refreshItem(helper.adapterPosition, item.course_id ?: "")

                //课程标题点击，就是点进详情页
                JDTrack(activity).apply {
                    put("\$element_content", item.course_title ?: "")
                    track("CardClick")
                }

                // Here it is the clicked title view. In the card click handlers below, this is the
                // whole row view.
                QSTrackerClick(it, item.course_title ?: "").putItemId(item.course_id ?: "").track("course_title")
            }

            // Cases 1, 2 and 3 each rewrite the card's onClick, replacing whatever handler a
            // recycled row carried.
            when (item.study_info?.study_status) {
                //未开课
                1 -> {
                    // Status 1 reuses the lock drawable on the center button and shows the cover
                    // overlay over the image.
                    imgStudyingPlay.isVisible = true
                    imgStudyTypeAudio.isVisible = false
                    layoutStudyImgCover.isVisible = true
                    imgStudyingPlay.setImageResource(R.drawable.jd_course_class_study_center_btn_lock)
                    imgIconType.isVisible = true

                    imgIconType.setImageResource(R.drawable.jd_course_class_study_icon_not_begin)

                    layoutIconLock.isVisible = false

                    //全部学完的已学课程
                    imgStudyAllFinish.isVisible = false
                    //等待开课
                    layoutSecond.isVisible = false
                    //学习中
                    layoutThird.isVisible = true

                    // The start-date line replaces the progress bar until the course begins.
                    layoutStudyProgress.isVisible = false
                    layoutStudyNoProgress.isVisible = true

                    // A missing start_time is passed to mill2YMD as 0.
                    textStudyStartTime.text =
                        "${DateUtils.mill2YMD(item.start_time?.toLong() ?: 0)}开课"

                    // The QR icon is shown only in this state, and only when popup_info is
                    // non-null. The other two states hide it.
                    imgStudyQrCode.isVisible = item.popup_info != null

                    //点击课程跳转
                    onClick {
                        // link_url goes through JDNetwork.getWebURL before routing. The resulting
                        // address depends on that helper.
                        QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.link_url))

                        listener?.refreshItem(helper.adapterPosition, item.course_id ?: "")

                        // In status 1 a card click sends three events: JDTrackButtonClick, a
                        // CardClick with the fixed content 课程卡片, and a QSTrackerClick tagged
                        // normal_course.
                        JDTrackButtonClick.track(activity, "普通课卡片") {
                            put("course_id", item.course_id ?: "")
                        }

                        JDTrack(activity).apply {
                            put("\$element_content", "课程卡片")
                            track("CardClick")
                        }

                        QSTrackerClick(this, item.course_title ?: "").putItemId(item.course_id ?: "").track("normal_course")
                    }
                }
                //学习中
                2 -> {
                    // In status 2 the cover overlay and the center icons are decided by
                    // last_learn_chapter_status below. A value other than 1, 2 or 3 keeps the
                    // hidden icons set above.
                    imgStudyQrCode.isVisible = false

                    //全部学完的已学课程
                    imgStudyAllFinish.isVisible = false

                    layoutSecond.isVisible = true
                    layoutStudyImgCover.isVisible = false

                    when (item.study_info?.last_learn_chapter_status) {
                        //开始学习
                        1 -> {
                            // Runs after the reset above, so an unknown course_media_type leaves
                            // both center icons hidden.
                            setCenterMediaTypeBtn(item)


                            layoutStudyImgCover.isVisible = false

                            imgIconType.isVisible = true
                            imgIconType.setImageResource(R.drawable.jd_course_class_study_icon_begin)

                            layoutIconLock.isVisible = false

                            textStudySecond.text = "章节：${item.study_info?.last_learn_chapter_title}"
                            // A fixed color is set first, and the skin block then binds the same
                            // text to a theme attribute. Branches 1 and 2 use the primary color,
                            // and branch 3 uses the disabled one.
                            textStudySecond.setTextColor(Color.parseColor("#19191A"))
                            textStudySecond.skin {
                                textColor(R.attr.jd_skin_text_color_primary)
                            }

                            // Opens the course link and reports the chapter title as the CardClick
                            // content. No JDTrackButtonClick or QSTrackerClick is sent here.
                            onClick {
                                QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.link_url))

                                listener?.refreshItem(helper.adapterPosition, item.course_id ?: "")

                                JDTrack(activity).apply {
                                    put("\$element_content", item.study_info?.last_learn_chapter_title ?: "")
                                    track("CardClick")
                                }
                            }
                        }
                        //继续学习
                        2 -> {
                            // Same as branch 1 except for the icon drawable. Branch 1 shows the
                            // begin icon, and this branch shows the goon icon.
                            setCenterMediaTypeBtn(item)

                            layoutStudyImgCover.isVisible = false

                            imgIconType.isVisible = true
                            imgIconType.setImageResource(R.drawable.jd_course_class_study_icon_goon)

                            layoutIconLock.isVisible = false

                            textStudySecond.text = "章节：${item.study_info?.last_learn_chapter_title}"
                            textStudySecond.setTextColor(Color.parseColor("#19191A"))
                            textStudySecond.skin {
                                textColor(R.attr.jd_skin_text_color_primary)
                            }

                            onClick {
                                QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.link_url))

                                listener?.refreshItem(helper.adapterPosition, item.course_id ?: "")

                                JDTrack(activity).apply {
                                    put("\$element_content", item.study_info?.last_learn_chapter_title ?: "")
                                    track("CardClick")
                                }
                            }
                        }
                        //未解锁
                        3 -> {
                            // A locked chapter shows the lock on the center button and the cover
                            // overlay, and swaps the type icon for layoutIconLock.
                            imgStudyingPlay.isVisible = true
                            imgStudyingPlay.setImageResource(R.drawable.jd_course_class_study_center_btn_lock)
                            imgStudyTypeAudio.isVisible = false

                            layoutStudyImgCover.isVisible = true

                            imgIconType.isVisible = false
                            layoutIconLock.isVisible = true

                            // When an unlock time exists it is converted with toLong, formatted by
                            // DateUtils.mill2MDCh and suffixed with 解锁. Without one, the fixed
                            // text 暂未解锁 is shown.
                            if (item.study_info?.last_learn_chapter_unlock_time != null) {
                                textIconLock.text = "${
                                    DateUtils.mill2MDCh(
                                        item.study_info?.last_learn_chapter_unlock_time!!.toLong()
                                    )
                                }解锁"
                            } else {
                                textIconLock.text = "暂未解锁"
                            }

                            textStudySecond.text = "章节：${item.study_info?.last_learn_chapter_title}"
                            textStudySecond.setTextColor(Color.parseColor("#b0b0b3"))
                            textStudySecond.skin {
                                textColor(R.attr.jd_skin_text_color_disable)
                            }

                            // Tapping a locked chapter only sends a CardClick with the course
                            // title. It does not navigate or call the listener.
                            onClick {
                                JDTrack(activity).apply {
                                    put("\$element_content", item.course_title ?: "")
                                    track("CardClick")
                                }
                            }
                        }
                    }

                    // Set after the inner when, so the progress row shows in status 2 whichever
                    // chapter state matched.
                    layoutThird.isVisible = true

                    layoutStudyProgress.isVisible = true
                    layoutStudyNoProgress.isVisible = false

                    // Missing progress draws as 0.
                    progressStudy.setProgress(item.study_info?.total_progress ?: 0)
                }
                //已完成
                3 -> {
                    // The finished state reuses imgStudyingPlay to show a badge drawable instead
                    // of a play or lock button.
                    imgStudyingPlay.isVisible = true
                    imgStudyingPlay.setImageResource(R.drawable.jd_course_class_study_icon_badge)
                    imgStudyTypeAudio.isVisible = false

                    imgStudyQrCode.isVisible = false

                    //全部学完的已学课程
                    imgStudyAllFinish.isVisible = true

                    layoutStudyImgCover.isVisible = false
                    //等待开课
                    layoutSecond.isVisible = false
                    //学习中
                    layoutThird.isVisible = false

                    // Hides every status-dependent row so that only the all-finished marker and
                    // the badge remain.
                    imgIconType.isVisible = false
                    layoutIconLock.isVisible = false
                    layoutStudyProgress.isVisible = false
                    layoutStudyNoProgress.isVisible = false

                    //全部学完的已学课程
                    onClick {
                        // Same navigation and events as the status 1 card click.
                        QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.link_url))

                        listener?.refreshItem(helper.adapterPosition, item.course_id ?: "")

                        JDTrackButtonClick.track(activity, "普通课卡片") {
                            put("course_id", item.course_id ?: "")
                        }

                        JDTrack(activity).apply {
                            put("\$element_content", "课程卡片")
                            track("CardClick")
                        }

                        QSTrackerClick(this, item.course_title ?: "").putItemId(item.course_id ?: "").track("normal_course")
                    }
                }

            }

            //点击二维码
            item.popup_info?.let { info ->
                imgStudyQrCode.onClick {
                    // A new PlanPopBean is built on each tap, carrying only qr_code_image taken
                    // from popup_info.qrcode_url. When popup_info is null, no listener is set
                    // here.
                    showQrDialog(PlanPopBean().apply { qr_code_image = info.qrcode_url })
                }
            }

            //作业
            item.homework_info.let { info ->
                if (info != null && info.has_homework) {
                    //全部完成
                    if (info.finish_all) {
                        // Each image gets a light drawable set directly, then a skin attribute for
                        // the same icon.
                        imgStudyHomework.setImageResource(R.drawable.jd_skin_course_icon_study_work_finish_light)
                        imgStudyHomework.skin {
                            src(R.attr.jd_skin_course_icon_study_work_finish)
                        }
                        textStudyHomework.text = "作业全部完成"

                        // The red badge appears only when some homework is unfinished.
                        layoutRedMsg.isVisible = false
                    } else {
                        imgStudyHomework.setImageResource(R.drawable.jd_skin_course_icon_study_work_able_light)
                        imgStudyHomework.skin {
                            src(R.attr.jd_skin_course_icon_study_work_able)
                        }
                        //显示数字
                        if (info.un_finish_no == 0) {
                            // For example, a count of 0 shows 写作业(0) with no badge, while a count
                            // of 3 shows 写作业 with the badge set to 3. A null count takes the else
                            // branch and sets the badge to 0.
                            textStudyHomework.text = "写作业(0)"
                            layoutRedMsg.isVisible = false
                        } else {
                            textStudyHomework.text = "写作业"
                            layoutRedMsg.isVisible = true
                            textWorkCount.setMsgCount(info.un_finish_no ?: 0)
                        }
                    }
                    // Applies to both the finished and the unfinished homework texts.
                    textStudyHomework.setTextColor(Color.parseColor("#7d7e80"))
                    textStudyHomework.skin {
                        textColor(R.attr.jd_skin_text_color_secondary)
                    }

                    //作业点击
                    layoutStudyWork.onClick {
                        // The homework route is built from course_id, while the other navigations
                        // here use link_url or the detail activity.
                        QSRouters.build(mContext)
                            .navigation("/learns/${item.course_id}/work_catalogue")

                        listener?.refreshItem(helper.adapterPosition, item.course_id ?: "")

                        JDTrackButtonClick.track(activity, "普通课卡片") {
                            put("course_id", item.course_id ?: "")
                        }

                        //点击事件上报
                        JDTrack(activity).apply {
                            put("\$element_content", "作业")
                            // The type is 查看作业 only when un_finish_no equals 0. Any other value,
                            // including null, reports 写作业.
                            put(
                                "type",
                                if (info.un_finish_no == 0) "查看作业" else "写作业"
                            )
                            track("CardClick")
                        }
                        // Here it is the tapped layoutStudyWork, tagged homework_btn.
                        QSTrackerClick(it, "作业").track("homework_btn")
                    }
                } else {
                    imgStudyHomework.setImageResource(R.drawable.jd_skin_course_icon_study_work_disable_light)
                    imgStudyHomework.skin {
                        src(R.attr.jd_skin_course_icon_study_work_disable)
                    }

                    // An empty handler replaces the homework listener left by a recycled row, so
                    // tapping a course without homework does nothing.
                    layoutStudyWork.onClick { }

                    textStudyHomework.text = "无作业"
                    textStudyHomework.setTextColor(Color.parseColor("#c8c9cc"))
                    textStudyHomework.skin {
                        textColor(R.attr.jd_skin_text_color_hint)
                    }

                    // Clears any badge left from a previously bound item.
                    layoutRedMsg.isVisible = false
                }
            }

            //点击查看目录
            layoutStudyCatalogue.onClick {
                // The catalogue entry opens the same detail page as the title, but it sends only a
                // CardClick with the content 目录.
                JDCourseDetailActivity.start(mContext, item.course_id)

                listener?.refreshItem(helper.adapterPosition, item.course_id ?: "")

                JDTrack(activity).apply {
                    put("\$element_content", "目录")
                    track("CardClick")
                }
            }
        }
    }

    /**
     * 设置播放类型（视频、音频、图文）
     */
    private fun View.setCenterMediaTypeBtn(item: JDClassCourseItemBean) {

        // Sets only the two center icons. 0 shows the image-text button, 1 shows the play button
        // plus imgStudyTypeAudio, 2 shows the play button without it, and any other value leaves
        // them as they were.
        when (item.course_media_type) {
            0 -> {
                imgStudyingPlay.isVisible = true
                imgStudyTypeAudio.isVisible = false
                imgStudyingPlay.setImageResource(R.drawable.jd_course_class_study_center_btn_img_text)

            }
            1 -> {
                imgStudyingPlay.isVisible = true
                imgStudyTypeAudio.isVisible = true
                imgStudyingPlay.setImageResource(R.drawable.jd_course_class_study_center_btn_play)

            }
            2 -> {
                imgStudyingPlay.isVisible = true
                imgStudyTypeAudio.isVisible = false
                imgStudyingPlay.setImageResource(R.drawable.jd_course_class_study_center_btn_play)

            }
        }
    }

    /**
     * 显示弹窗
     */
    internal fun showQrDialog(popBean: PlanPopBean) {
        // The trailing lambda is the dialog's save callback, and show() displays the dialog
        // straight away. mContext is re-checked inside the lambda when it runs.
        JDCourseQRCodeDialog(
            mContext,
            popBean,
            true, "classRoom"
        ) {
            // The save callback does nothing unless the context is a JDBaseActivity. A saved code
            // opens WeChat; a failed save gives no feedback from here.
            if (mContext is JDBaseActivity) {
                // The save listener receives this adapter instance.
                GlideUtils.save(
                    mContext as JDBaseActivity,
                    popBean.qr_code_image,
                    JDCourseQrSaveListener(this@JDCourseClassRoomNormalAdapter)
                )
            }
        }.show()
    }


    //刷新列表的某一个项
    interface OnRefreshSingleItemListener {
        /**
         * Called with the adapter position read at click time and the course id, or an empty
         * string when the id is null. When the holder is no longer bound, the position can be
         * RecyclerView.NO_POSITION.
         */
        fun refreshItem(position: Int, id: String)
    }
}
