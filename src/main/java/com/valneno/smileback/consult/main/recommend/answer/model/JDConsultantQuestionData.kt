/*
 * Holds one questionnaire: its module, description and question list, each nullable and null by
 * default.
 */
package com.valneno.smileback.consult.main.recommend.answer.model

data class JDConsultantQuestionData(
    /**
     * 描述
     */
    val description: String? = null,

    /**
     * 问卷模块
     */
    val questionModule: String? = null,

    /**
     * 问卷列表
     */
    val questionAnswerVos: List<QuestionAnswerVo>? = null
)
