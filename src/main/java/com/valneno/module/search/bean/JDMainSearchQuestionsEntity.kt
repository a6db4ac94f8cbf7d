package com.valneno.module.search.bean

/**
 * 问答搜索
 */
data class JDMainSearchQuestionsEntity(
        val title: String? = null,

        val path: String? = null,

        val id: String? = null,

        val content: String? = null,

        val answers_count: String? = null,

        var resultIndex: Int = 0
) {
}
