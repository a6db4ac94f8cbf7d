/*
 * Pairs a teacher tag's display name with its URL, both nullable.
 */
package com.valneno.module.course.main.model

data class JDCourseUniPublicTeacherTag(
    val name: String?,
    val url: String?,
)
