/*
 * Pairs the search bar data with its dropdown suggestions; both default to null.
 */
package com.valneno.module.search.bean

data class JDMainSearchSuggestData(
    val search_bar: JDMainSearchBar? = null,// JDMainSearchBar 搜索栏
    val search_suggest: List<JDMainSearchSuggest>? = null,// [] JDMainSearchSuggest 搜索下拉建议
)
