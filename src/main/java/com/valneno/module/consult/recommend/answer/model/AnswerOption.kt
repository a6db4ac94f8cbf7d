package com.valneno.module.consult.recommend.answer.model

/**
 * 答案Option数据模型
 * 由试题和试题答案组成
 */
data class AnswerOption(
    val num: String? = null,//题目次序号
    val title: String? = null,//标题
    val optionId: String? = null,//问题Option的Id
    val options:MutableList<JDAnswerOptionItem>? = null,//单条试题答案

    var checkedOptions:MutableList<JDAnswerOptionItem>? = null,//选中的答案Item
    var tempCheckedOptions:MutableList<JDAnswerOptionItem>? = null,//临时选中的答案Item
    var isChecked: Boolean = false,//是否选中了答案


    val tagIds: String? = null,//标签Id
    var placeInfo: JDConstantAnswerPlaceInfo? = null//地点选择情况
)
