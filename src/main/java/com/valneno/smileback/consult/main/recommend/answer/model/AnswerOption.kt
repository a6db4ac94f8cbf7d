/*
 * Describes one question's answer choices: its option items, the checked ones, tag ids, and the
 * region picked for place options.
 */
package com.valneno.smileback.consult.main.recommend.answer.model

data class AnswerOption(
    val num: String? = null,

    val optionId: String? = null,
    val options: MutableList<JDAnswerOptionItem>? = null,
    var checkedOptions: MutableList<JDAnswerOptionItem>? = null,
    var isChecked: Boolean? = null,

    val tagIds: String? = null,

    //选择地区选项业务相关
    var placeInfo: JDConstantAnswerPlaceInfo? = null
)
