/*
 * Holds a course identifier and its title, both nullable.
 */
package com.valneno.smileback.user.course.model

data class UserCoursePresent(
    val course_id: String?,
    val title: String?
)
