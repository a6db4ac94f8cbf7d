/*
 * Holds the paging counters that JDPageList reads: page and totalPage.
 */
package com.valneno.smileback.common.model

class JDPageNation(
    val page: Int,
    val total: Int,
    val totalCount: Int,
    val totalPage: Int,
    val limit: Int,
    val maxId: String?,
    val sinceId: String?
)
