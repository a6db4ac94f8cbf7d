package com.valneno.module.consult.recommend.answer.model

/**
 * 子选项
 */
data class JDConstantCommitAnswerValues(
    /**
     * 备注
     */
    val remark: String? = null,
    val value: String? = null,
    val id: String?,
)
