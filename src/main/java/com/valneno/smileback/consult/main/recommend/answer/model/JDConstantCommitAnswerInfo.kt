/*
 * Groups answer entities under a question module; answers starts empty, and questionModule must be
 * passed.
 */
package com.valneno.smileback.consult.main.recommend.answer.model

data class JDConstantCommitAnswerInfo(
    val answers: MutableList<JDConstantCommitAnswerEntity> = mutableListOf(),
    val questionModule: String?,
    val additionAnswer: String? = null
)
