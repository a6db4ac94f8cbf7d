/*
 * Has the same paging shape as the teacher page, but its entries arrive under list.
 */
package com.valneno.module.course.timetable.model

data class JDCourseTimeTableData(
    val current : Int?,
    val pageSize: Int?,
    val total: Int?,
    val list: List<JDCourseTimeTableListData>?
)
