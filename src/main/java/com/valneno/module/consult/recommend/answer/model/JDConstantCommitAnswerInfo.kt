package com.valneno.module.consult.recommend.answer.model

/**
 * 提交测试的主体JSON
 */
data class JDConstantCommitAnswerInfo(
    /**
     * 显示的问题集
     */
    val answers: MutableList<JDConstantCommitAnswerEntity> = mutableListOf(),
    /**
     * 问题集 ID
     */
    val questionModule: String?,
    /**
     * 补充评论
     */
    val additionAnswer: String? = null,
)
