/*
 * Holds one course entry from the recent-learns response; every field is nullable.
 */
package com.valneno.smile.widget.course.model

data class JDCourseWidgetBean(
    val course_id: String?,
    val course_title: String?,
    val image_url: String?,
    val background_url: String?,
    val learn_progress: String?
)
