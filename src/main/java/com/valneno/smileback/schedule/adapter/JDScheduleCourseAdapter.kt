/*
 * Binds course rows in one of two modes chosen by typeCourse: 4 shows a chapter with its duration
 * and study progress, and 5 shows a homework item with its question type and title. After the
 * mode-specific part, every row gets a status icon and a title color from hasUnlock and status,
 * plus a click handler. Clicking an unlocked row routes to the web URL built from jumpLink, while
 * a locked row shows a toast with its unlock time. Both paths then report the click to the
 * fragment-scoped tracker and to the Sensors SDK.
 */
package com.valneno.smileback.schedule.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.schedule.fragment.JDScheduleFragment
import com.valneno.smileback.schedule.model.JDCourseChapterEntity
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.DoubleUtils
import com.qmuiteam.qmui.kotlin.skin
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 业务逻辑：显示课程的章节信息，或者课程的作业信息
 */
class JDScheduleCourseAdapter(
    private val typeCourse: Int,
    private val jdScheduleFragment: JDScheduleFragment
) :
    BaseQuickAdapter<JDCourseChapterEntity, BaseViewHolder>(R.layout.jd_schedule_item_list_course_homework) {


    override fun convert(helper: BaseViewHolder, item: JDCourseChapterEntity?) {
        // Null entries bind nothing, so a recycled row keeps whatever content it showed before.
        item ?: return
        // Any typeCourse other than 4 or 5 skips this block but still runs the icon, color and
        // click logic below.
        when (typeCourse) {
            // 课程章节
            4 -> {
                helper.setText(R.id.textItemHomeworkType, item.chapterTitle)
                // Chapter rows show the study layout and hide the separate homework title, because
                // the chapter title is already in textItemHomeworkType.
                helper.setGone(R.id.layoutItemStudy, true)
                    .setGone(R.id.textItemHomeworkTitle, false)
                item.mediaDuration?.let {
                    if (it > 0) {
                        // mediaDuration is in seconds and millToMS takes milliseconds, so 90
                        // becomes 90000 before formatting.
                        helper.setGone(R.id.textStudyTime, true)
                            .setText(R.id.textStudyTime, DateUtils.millToMS(it * 1000))
                    } else {
                        helper.setGone(R.id.textStudyTime, false)
                    }
                } ?: run {
                    helper.setGone(R.id.textStudyTime, false)
                }
                // Status 1 is the only state that shows a percentage; any other status is labelled
                // as finished ("已学完").
                if (item.status == 1) {
                    item.progress?.let {
                        if (it > 0) {
                            helper.setGone(R.id.textStudyProgress, true)
                                .setText(R.id.textStudyProgress, "已学${it}%")
                        } else {
                            // Zero or null progress uses setVisible(false), which keeps the view's
                            // space in the row, unlike the setGone calls used elsewhere.
                            helper.setVisible(R.id.textStudyProgress, false)
                        }
                    } ?: run {
                        helper.setVisible(R.id.textStudyProgress, false)
                    }
                } else {
                    helper.setGone(R.id.textStudyProgress, true)
                        .setText(R.id.textStudyProgress, "已学完")
                }
            }
            // 课程作业
            5 -> {
                // QuestionType 0 hides the type label; a nonzero type outside 1 to 3 shows the
                // label with empty text.
                if (item.questionType != 0) {
                    helper.setGone(R.id.textItemHomeworkType, true)
                        .setText(R.id.textItemHomeworkType, when (item.questionType) {
                            1 -> mContext.getString(R.string.jd_schedule_course_homework_question1)
                            2 -> mContext.getString(R.string.jd_schedule_course_homework_question2)
                            3 -> mContext.getString(R.string.jd_schedule_course_homework_question3)
                            else -> ""
                        })

                    helper.setGone(R.id.layoutItemStudy, false)
                        .setGone(R.id.textItemHomeworkTitle, true)
                        .setText(R.id.textItemHomeworkTitle, item.chapterTitle)
                } else {
                    helper.setGone(R.id.textItemHomeworkType, false)
                }
            }
        }
        val textItemHomeworkType =
            helper.getView<TextView>(R.id.textItemHomeworkType)
        // The icon is chosen in three cases: unlocked and not status 1 gets the finish icon for
        // the current skin, unlocked with status 1 gets the arrow, and locked gets the lock icon.
        if (item.hasUnlock) {
            if (item.status != 1) {
                if (QSSkinManager.isDarkSkin()) {
                    Glide.with(mContext).load(R.drawable.jd_schedule_icon_status_finish_dark)
                        .into(helper.getView<ImageView>(R.id.imgItemHomeworkStatus))
                } else {
                    Glide.with(mContext).load(R.drawable.jd_schedule_icon_status_finish_light)
                        .into(helper.getView<ImageView>(R.id.imgItemHomeworkStatus))
                }
            } else {
                Glide.with(mContext).load(R.drawable.jd_schedule_icon_arrow_go)
                    .into(helper.getView<ImageView>(R.id.imgItemHomeworkStatus))
            }
            // Unlocked rows take their text color from the skin attribute, so it follows theme
            // changes; locked rows get a fixed gray resource color.
            textItemHomeworkType.skin {
                textColor(R.attr.jd_schedule_skin_main_text)
            }

        } else {
            Glide.with(mContext).load(R.drawable.jd_schedule_skin_icon_lock)
                .into(helper.getView<ImageView>(R.id.imgItemHomeworkStatus))

            textItemHomeworkType.apply {
                setTextColor(mContext.resources.getColor(R.color.jd_schedule_main_gray))
            }
        }
        helper.itemView.setOnClickListener { view ->
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            if(typeCourse == 4){
                QSTrackerClick(view).putItemType("course").track("course_chapter")
            }else{
                QSTrackerClick(view).putItemType("course").track("course_work")
            }

            if(item.hasUnlock){
                QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.jumpLink)?:"")

            }else{
                ToastUtils.showShort(if (TextUtils.isEmpty("${item.unlockTime}")) {
                    mContext.getString(R.string.jd_schedule_course_lock_toast)
                }else{
                    //解锁时间+解锁哦
                    "${DateUtils.mill2YMDInBJ(item.unlockTime)}解锁哦"
                })
            }

            // The event name reflects the mode; chapterId and jumpLink fall back to empty strings
            // when null.
            JDTrackButtonClick.track(jdScheduleFragment,"${if(typeCourse == 4)"课程学习章节" else "课程作业章节"}") {
                put("content_id", item.chapterId ?: "")
                put("jump_link", item.jumpLink ?: "")
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
