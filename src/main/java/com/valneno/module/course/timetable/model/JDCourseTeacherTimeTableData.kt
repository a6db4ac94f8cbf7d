/*
 * Holds one page of timetable entries along with the current, pageSize and total paging counters.
 */
package com.valneno.module.course.timetable.model

data class JDCourseTeacherTimeTableData(
    val current : Int?,
    val pageSize: Int?,
    val total: Int?,
    val timetables: List<JDCourseTimeTableListData>?
)
