/*
 * Pairs a nullable score with an optional text page that defaults to null.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseNicePage(
    val score: Int?,
    val txt_page: JDCourseTxtPage? = null
)
