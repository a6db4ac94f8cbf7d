/*
 * Holds one page of paged results: counters for the page and total, plus optional order and record
 * lists.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseTxtPage(
    val current: Int?,
    val orders: List<JDCourseExcellentOrder>? = null,
    val pages: Int?,
    val records: List<JDCourseExcellentRecord>? = null,
    val search_count: Boolean?,
    val size: Int?,
    val total: Int?
)
