/*
 * Handles the activation dialog's confirm button: it closes the dialog, asks the detail activity
 * to activate the course, then tracks a "confirm_activate" click against the footer view.
 */
package com.valneno.smileback.course.detail.view

import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * 激活弹窗确认：关闭弹窗、激活课程并上报
 */
internal class ActivateDialogConfirmListener(
    private val activity: JDCourseDetailActivity,
    private val footer: JDCourseDetailFooterView) : (JDCenterBaseDialog) -> Unit {

    override fun invoke(dialog: JDCenterBaseDialog) {
        dialog.dismiss()
        activity.activeCourse()
        QSTrackerSensorsClick.trackButtonClick(footer, "confirm_activate")
    }
}
