package com.valneno.module.search.bean

/**
 * 知识库搜索
 */
data class JDMainSearchKnowledgeEntity(
        val name: String? = null,

        val path: String? = null,

        val image: String? = null,

        val thumb_image: String? = null,

        val type: String? = null,

        val type_humanize: String? = null,

        val views_count: String? = null,

        val views_count_text: String? = null,

        val summary: String? = null,

        var resultIndex: Int = 0

) {
}
