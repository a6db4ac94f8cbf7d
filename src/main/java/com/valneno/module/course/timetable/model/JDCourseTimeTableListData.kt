/*
 * One timetable entry whose helpers build label suffixes, each starting with a hyphen or else
 * empty, for appending to a name.
 */
package com.valneno.module.course.timetable.model

data class JDCourseTimeTableListData(
    val timetableId : String?,
    val seminarId : String?,
    val sectionId: String?,
    val seedCourseId: String?,
    val courseId: String?,
    val courseUrl: String?,
    val sectionName: String?,
    val seedCourseName: String?,
    val seedCourseType: Int?,
    val startTimeL: Long?,
    val endTimeL : Long?,
    val courseType: Int?,
    val seedCourseStage: Int?,
    val className : String?
) {

    fun courseTypeName() : String {
        // Only courseType 1 gives the required-course suffix, while null or any other value gives
        // the audit suffix.
        return if (courseType == null || (courseType != 1)) {
            "-旁听课"
        } else {
            "-必修课"
        }
    }

    fun teacherCourseStage() : String {
        // Stages 1 to 3 map to level suffixes, and null or any other value gives an empty string.
        return when (seedCourseStage) {
            1 -> {
                "-初阶"
            }
            2 -> {
                "-中阶"
            }
            3 -> {
                "-高阶"
            }
            else -> ""
        }
    }

    fun teacherClassName() : String {
        return if (className.isNullOrEmpty()) "" else "-$className"
    }
}
