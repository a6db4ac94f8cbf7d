/*
 * Pairs a new recommendation id with its submitted answer options.
 */
package com.valneno.module.consult.recommend.answer.model

data class JDConstantCommitAnswerEntity(
    val id: String? = null, // 新的推荐数据ID
    val optionAnswers: MutableList<JDConstantCommitAnswerOption>?
)
