/*
 * Holds a course category's key and display name, both nullable.
 */
package com.valneno.smileback.course.list.model

data class JDCourseCategory(
    val category_key: String?,
    val category_name: String?
)
