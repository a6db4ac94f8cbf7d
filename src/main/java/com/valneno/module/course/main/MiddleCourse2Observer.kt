/*
 * Attaches success and failure handlers to the UI-state callback for one tab's middle course list.
 * Both handlers share the same data, tab and view. Either outcome writes a state into the data's
 * cache, 4 with the courses or 2 with none, before the view is redrawn.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.adapter.JDCourseMainNewMasterItemView
import com.valneno.module.course.main.model.JDCourseMiddle2CourseData
import com.valneno.module.course.main.model.JDCourseMiddleCourseTab2Data
import com.open.qskit.mvvm.core.UiStateCallbackFun

internal class MiddleCourse2Observer(
    private val middle2Data: JDCourseMiddle2CourseData,
    private val tab1: JDCourseMiddle2CourseData.JDCourseMiddle2CourseItemData?,
    private val itemView: JDCourseMainNewMasterItemView,
) : (UiStateCallbackFun<MutableList<JDCourseMiddleCourseTab2Data>>) -> Unit {

    override fun invoke(callback: UiStateCallbackFun<MutableList<JDCourseMiddleCourseTab2Data>>) {
        callback.onSuccess(MiddleCourse2Success(middle2Data, tab1, itemView))
        callback.onFail(MiddleCourse2Failure(middle2Data, tab1, itemView))
    }

}
