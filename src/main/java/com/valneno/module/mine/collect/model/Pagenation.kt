/*
 * Paging data for a list response, with every field nullable.
 */
package com.valneno.module.mine.collect.model

data class Pagenation(
    val limit: Int?,
    val maxId: String?,
    val page: Int?,
    val sinceId: String?,
    val total: Int?,
    val totalCount: Int?,
    val totalPage: Int?
)
