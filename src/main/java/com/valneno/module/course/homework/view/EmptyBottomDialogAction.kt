/*
 * Singleton bottom-dialog action that does nothing, for call sites that require a callback.
 */
package com.valneno.module.course.homework.view

import com.valneno.module.course.homework.dialog.JDCourseDoHomeworkBottomDialog

internal object EmptyBottomDialogAction : (JDCourseDoHomeworkBottomDialog) -> Unit {

    override fun invoke(it: JDCourseDoHomeworkBottomDialog) {
    }
}
