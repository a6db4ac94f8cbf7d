/*
 * Paging counters for a comment list; each field is nullable and defaults to zero.
 */
package com.valneno.smileback.home.detail.model

data class JDCommentPagenation(
    val totalCount: Int? = 0,
    val limit: Int? = 0,
    val page: Int? = 0,
    val totalPage: Int? = 0
)
