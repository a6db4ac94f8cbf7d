/*
 * Paging counters; hasMore is true while totalPage exceeds page, e.g. page 2 of 3.
 */
package com.valneno.module.msg.interaction

data class JDPagenation(
    val limit: Int,
    val maxId: String?,
    val page: Int,
    val sinceId: String?,
    val totalCount: Int,
    val totalPage: Int
) {
    fun hasMore(): Boolean = totalPage > page
}
