/*
 * Pairs an answer id with its option answers; optionAnswers has no default.
 */
package com.valneno.smileback.consult.main.recommend.answer.model

data class JDConstantCommitAnswerEntity(
    val id: String? = null,
    val optionAnswers: MutableList<JDConstantCommitAnswerOption>
)
