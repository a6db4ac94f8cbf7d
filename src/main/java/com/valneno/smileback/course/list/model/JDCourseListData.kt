/*
 * Holds one page of course records with paging counts; total is a string.
 */
package com.valneno.smileback.course.list.model

data class JDCourseListData(
    val current: Int,
    val pages: Int,
    val search_count: Boolean,
    val size: Int,
    val total: String,
    val records: List<RecordList>?
)
