package com.valneno.module.msg.search

/**
 * One search result page: the rows for keyword, and whether the server-side search has more.
 */
data class JDMsgSearchData(
    val keyword: String? = null,
    val list: List<JDMsgSearchItemData>? = null,
    val hasMore: Boolean = false,
)
