/*
 * Paging metadata for one list page; every field is nullable, with no defaults.
 */
package com.valneno.smileback.user.collection.model

data class Pagenation (
    val limit: Int?,
    val maxId: String?,
    val page: Int?,
    val sinceId: String?,
    val total: Int?,
    val totalCount: Int?,
    val totalPage: Int?
)
