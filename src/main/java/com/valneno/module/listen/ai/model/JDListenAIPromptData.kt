/*
 * Holds one page of prompt results and reports whether another page can be requested.
 */
package com.valneno.module.listen.ai.model

/**
 * AI陪伴人设数据
 */
data class JDListenAIPromptData(
    val totalCount: Int, // 总数量
    val pageSize: Int, // 每页大小
    val totalPage: Int, // 总页数
    val currPage: Int, // 当前页
    val list: List<JDListenAIPromptListData>?
){
    // 是否有下一页
    fun hasMore(): Boolean {
        // When totalPage is 0 or less, any non-empty list counts as more.
        return if (totalPage > 0) {
            totalPage > currPage
        } else {
            (list?.size ?: 0) > 0
        }
    }
}
