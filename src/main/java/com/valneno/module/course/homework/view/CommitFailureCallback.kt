/*
 * Failure handler for a homework commit request: it always hides the loading dialog. Only for a
 * non-draft commit does it show the error message, stop the view timer and, when dialogSave is
 * true, finish the activity.
 */
package com.valneno.module.course.homework.view

import com.valneno.module.course.homework.JDCourseDoHomeworkActivity
import com.open.qskit.utils.QSToastUtil

internal class CommitFailureCallback(
    private val activity: JDCourseDoHomeworkActivity,
    private val draft: Boolean?,
    private val view: JDCourseDoHomeworkQAView,
    private val dialogSave: Boolean?,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        activity.hideLoadingDialog()
        // A null draft counts as neither case, so only the loading dialog is hidden.
        if (draft == false) {
            QSToastUtil.show(it.message)
            view.stopTimer()
            if (dialogSave == true) {
                activity.finish()
            }
        }
    }
}
