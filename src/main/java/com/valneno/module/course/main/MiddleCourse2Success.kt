/*
 * Stores a loaded course list for the selected tab in the middle course data with the success
 * state, then redraws the item view.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.adapter.JDCourseMainNewMasterItemView
import com.valneno.module.course.main.model.JDCourseMiddle2CourseData
import com.valneno.module.course.main.model.JDCourseMiddleCourseTab2Data

internal class MiddleCourse2Success(
    private val middle2Data: JDCourseMiddle2CourseData,
    private val tab1: JDCourseMiddle2CourseData.JDCourseMiddle2CourseItemData?,
    private val itemView: JDCourseMainNewMasterItemView,
) : (List<JDCourseMiddleCourseTab2Data>) -> Unit {

    override fun invoke(it: List<JDCourseMiddleCourseTab2Data>) {
        middle2Data.setMiddle2CacheCourse(
            tab1,
            // 4 表示加载成功
            4,
            it,
        )
        // changeUI receives the whole data object, so the cache must already hold the new list
        // when this runs.
        itemView.changeUI(middle2Data, tab1)
    }

}
