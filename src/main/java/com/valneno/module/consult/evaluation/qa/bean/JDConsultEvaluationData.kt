/*
 * Models a questionnaire form whose questions each hold their options and the index of the picked
 * option. A picked question turns into an AnswerItem carrying that option's choice_id and score.
 * Answer gathers such items in a mutable map with nullable string keys, alongside an order id and
 * a testing id.
 */
package com.valneno.module.consult.evaluation.qa.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class JDConsultEvaluationData(
    val order_id: String? = null,
    val testing_id: String? = null,
    val instruction: String? = null,
    val questions: List<Question>? = null,
    val title: String? = null
) {

    @Parcelize
    data class Question(
        val question_id: String? = null,
        val options: List<Option?>? = null,
        val subject: String? = null,
        var selectOptionIndex: Int? = null,
        var order_id: String? = null,
        var testing_id: String? = null,
        var formTitle: String? = null,
    ) : Parcelable {
        //对应问题的答案map
        fun zipAnswerMap() = selectOptionIndex?.let {
            // Yields null when no option is picked. For example, an index of 1 reads options[1];
            // an index past the end throws from get, and a null option gives an item whose fields
            // are both null.
            AnswerItem(
                options?.get(it)?.choice_id,
                options?.get(it)?.score
            )
        }

        data class AnswerItem(
            val choice_id: String?,
            val score: String?
        )
    }

    @Parcelize
    data class Option(
        val choice_id: String? = null,
        val id: String? = null,
        val score: String? = null,
        val value: String? = null,
    ) : Parcelable

    /**
     * Each Answer starts with its own new empty map unless one is passed in.
     */
    data class Answer(
        val order_id: String? = null,
        val testing_id: String? = null,
        val answers: MutableMap<String?, Question.AnswerItem?> = mutableMapOf()
    )
}
