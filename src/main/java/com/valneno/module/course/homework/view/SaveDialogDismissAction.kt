/*
 * Dialog action that dismisses the given centre dialog first and then finishes the activity.
 */
package com.valneno.module.course.homework.view

import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.course.homework.JDCourseDoHomeworkActivity

internal class SaveDialogDismissAction(
    private val activity: JDCourseDoHomeworkActivity,
) : (JDCenterBaseDialog) -> Unit {

    override fun invoke(it: JDCenterBaseDialog) {
        it.dismiss()
        activity.finish()
    }
}
