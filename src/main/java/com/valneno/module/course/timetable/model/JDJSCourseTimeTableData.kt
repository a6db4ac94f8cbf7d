/*
 * Class membership record, where only identity 2 marks a teacher and null or other values do not.
 */
package com.valneno.module.course.timetable.model

data class JDJSCourseTimeTableData(
    val classId: String?,
    val classStage: String?,
    val className: String?,
    val identity: Int? = null
) {

    val isTeacher: Boolean
        get() = identity != null && (identity == 2)
}
