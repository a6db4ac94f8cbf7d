/*
 * Paging details of a reply, from which JDSystemMsgVM reads totalPage to set hasMore.
 */
package com.valneno.module.msg.system.model

data class JDSystemMsgPagenation(
    val limit: Int? = null,
    val maxId: String? = null,
    val page: Int? = null,
    val sinceId: String? = null,
    val totalCount: Int? = null,
    val totalPage: Int? = null
)
