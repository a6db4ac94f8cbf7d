/*
 * Holds the answers to submit and a check_order flag, defaulting to an empty list and false.
 */
package com.valneno.module.consult.evaluation.qa.bean

data class CommitAnswerInfo(
    val answer_list: List<JDConsultEvaluationData.Answer> = mutableListOf(),
    val check_order: Boolean = false
)
