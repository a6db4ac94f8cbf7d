/*
 * Click handler for the footer's advisor button. It reports the click to two trackers, both keyed
 * by the course id, stops the footer's countdown and opens the advisor dialog.
 */
package com.valneno.smileback.course.detail.view

import android.view.View
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.open.qskit.tracker.track.QSTrackerClick

/**
 * 点击顾问按钮：上报、取消倒计时并展示顾问弹窗
 */
internal class AnswerQuestionsClickListener(
    private val activity: JDCourseDetailActivity,
    private val footer: JDCourseDetailFooterView
) : (View, View) -> Unit {

    override fun invoke(receiver: View, view: View) {
        JDTrackButtonClick.track(activity, "顾问", activity.courseId, activity.title.toString(), "course_detail")
        QSTrackerClick(footer)
            .putItemId(activity.courseId)
            .track("answer_questions")
        // Stops the pending countdown subscription, if there is one. Unlike the countdown
        // callback, this does not reset the field to null.
        footer.countDownDisposable?.dispose()
        footer.showAnswerDialog(true)
    }
}
