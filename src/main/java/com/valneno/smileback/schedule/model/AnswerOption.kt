/*
 * Holds one question's option list, a mutable checked selection and flag, all defaulting to null.
 */
package com.valneno.smileback.schedule.model

data class AnswerOption(
    val num: String? = null,
    val optionId: String? = null,
    val options: List<JDAnswerOptionItem>? = null,
    var checkedOptions: List<JDAnswerOptionItem>? = null,
    var isChecked: Boolean? = null,
    val tagIds: String? = null
)
