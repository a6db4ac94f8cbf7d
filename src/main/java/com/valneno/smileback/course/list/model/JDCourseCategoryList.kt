/*
 * Wraps a nullable list of course categories from a response.
 */
package com.valneno.smileback.course.list.model

data class JDCourseCategoryList(
    val list: List<JDCourseCategory>?
)
