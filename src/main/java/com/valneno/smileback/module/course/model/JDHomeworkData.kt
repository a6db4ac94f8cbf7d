/*
 * Wraps one page of homework records with paging counters; records is nullable and reassignable.
 */
package com.valneno.smileback.module.course.model

data class JDHomeworkData(
    val current: Int,
    val pages: Int,
    var records: List<JDHomework>?,
    val search_count: Boolean,
    val size: Int,
    val total: Int
)
