package com.valneno.module.consult.recommend.answer.model

/**
 * 选项 JSON
 */
data class JDConstantCommitAnswerOption(
    /**
     * 选项标签 ID
     */
    val optionId: String? = null,
    /**
     * 选中的
     */
    val tagIds: String? = null,
    /**
     * 选中的 childOption
     */
    val values: MutableList<JDConstantCommitAnswerValues>? = null
)
