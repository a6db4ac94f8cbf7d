/*
 * On each countdown tick, if the course is not purchased and the activity is not full screen, it
 * shows the mini-program dialog and disposes the countdown so the dialog appears once. Otherwise
 * later ticks check again.
 */
package com.valneno.smileback.course.detail.view

import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.open.qskit.extension.isFullScreen

/**
 * 倒计时回调：未购买且非全屏时展示小程序弹窗，并取消倒计时。
 */
internal class CountDownShowAnswerDialogCallback(
    private val activity: JDCourseDetailActivity,
    private val footer: JDCourseDetailFooterView
) : (Long) -> Unit {

    override fun invoke(tick: Long) {
        if (!activity.hasPurchase() && !activity.isFullScreen()) {
            footer.showMiniProgramDialog(activity)
            footer.countDownDisposable?.dispose()
            footer.countDownDisposable = null
        }
    }
}
