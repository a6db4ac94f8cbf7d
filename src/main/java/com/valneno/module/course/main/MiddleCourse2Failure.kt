/*
 * On a load error, caches state 2 with no courses for the selected tab in the middle course data.
 * It then redraws the item view from that cache, so the tab shows its failed state.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.adapter.JDCourseMainNewMasterItemView
import com.valneno.module.course.main.model.JDCourseMiddle2CourseData

internal class MiddleCourse2Failure(
    private val middle2Data: JDCourseMiddle2CourseData,
    private val tab1: JDCourseMiddle2CourseData.JDCourseMiddle2CourseItemData?,
    private val itemView: JDCourseMainNewMasterItemView,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        middle2Data.setMiddle2CacheCourse(
            tab1,
            // 2 表示加载失败
            2,
            null,
        )
        itemView.changeUI(middle2Data, tab1)
    }

}
