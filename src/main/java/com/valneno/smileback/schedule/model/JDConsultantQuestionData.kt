/*
 * Carries a description, a module label and an optional QuestionAnswerVo list, all nullable.
 */
package com.valneno.smileback.schedule.model

data class JDConsultantQuestionData(
    val description: String? = null,
    val questionModule: String? = null,
    val questionAnswerVos: List<QuestionAnswerVo>? = null
)
