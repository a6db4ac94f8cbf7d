/*
 * Groups a search result's attributes, id and type with showList, which stays reassignable.
 */
package com.valneno.module.search.bean

data class JDMainSearchResultData(
    val attributes: Attributes? = null,
    val id: String? = null,
    val type: String? = null,
    var showList: List<JDMainSearchMultiItemEntity>? = null
)
