/*
 * Pairs a paged recommendation response with a mutable showList that can be reassigned after
 * construction.
 */
package com.valneno.module.search.bean

data class JDCourseSearchRmdData(
    val current: Int? = null,
    val pages: Int? = null,
    val records: List<JDCourseSearchRmdEntity>? = null,
    val search_count: Boolean? = null,
    val size: Int? = null,
    val total: Int? = null,
    var showList: MutableList<JDCourseSearchMultiItemEntity>? = null // 推荐列表
)
