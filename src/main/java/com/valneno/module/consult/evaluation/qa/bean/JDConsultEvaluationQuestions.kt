/*
 * Packs a list of questions, a list of order and testing id pairs and a list of instruction
 * strings into one Parcelable value.
 */
package com.valneno.module.consult.evaluation.qa.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JDConsultEvaluationQuestions(
    val questions: MutableList<JDConsultEvaluationData.Question> = mutableListOf(),
    val sourceData: ArrayList<QuestionIds> = arrayListOf(),
    var instructions: MutableList<String?> = mutableListOf(),
) : Parcelable {
    /**
     * One order id and testing id pair.
     */
    @Parcelize
    data class QuestionIds(
        val order_id: String? = null,
        val testing_id: String? = null
    ) : Parcelable
}
