/*
 * Holds one page of JDHomework records with paging counters; records is var and nullable, so it
 * can be replaced.
 */
package com.valneno.smileback.course.detail.model

data class JDHomeworkData(
    val current: Int,
    val pages: Int,
    var records: List<JDHomework>?,
    val search_count: Boolean,
    val size: Int,
    val total: Int
)
