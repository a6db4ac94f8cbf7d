/*
 * Holds two nullable icon URLs, one for new and one for starting.
 */
package com.valneno.smileback.course.list.model

data class JDCourseIcon(
    val new_icon_url: String?,
    val starting_icon_url: String?
)
