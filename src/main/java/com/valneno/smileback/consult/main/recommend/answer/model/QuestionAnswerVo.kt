package com.valneno.smileback.consult.main.recommend.answer.model

/**
 * inputText and placeInfo are var, and as constructor properties they count in equals and
 * hashCode, so editing them changes equality. required is nullable, so it may be neither 0 nor 1.
 */
data class QuestionAnswerVo(
    /**
     * @Description 问卷选项数据
     */
    val answerOptions: List<AnswerOption>? = null,

    /**
     * @Description 问卷选项分类，比如：动力系FOCUS分类
     */
    val classification: String? = null,

    /**
     * @Description 暖心提示
     */
    val heartwarmingTips: String? = null,

    /**
     * @Description 图片地址
     */
    val picture: String? = null,

    /**
     * @Description 问题ID
     */
    val id: String? = null,

    /**
     * @Description 问题题目
     */
    val question: String? = null,

    /**
     * @Description 问题提示，比如：最多可选3项
     */
    val questionTips: String? = null,

    /**
     * @Description 占位
     */
    val placeholder: String? = null,

    /**
     * @Description 问卷类型：
     *   多选：multiple
     *   单选：select
     *   圆形多选：circularMultiple
     *   圆形单选：circularSelect
     *   群体多选：groupMultiple
     *   文本框：textBox
     */
    val questionType: String? = null,

    /**
     * @Description 是否必填：0选填，1必填
     */
    val required: Int? = null,

    /**
     * @Description 单次输入不能超过的字数，比如：最多可输入200字
     */
    val wordLimit: Int? = null,

    /**
     * 类型为文本多项输入时使用
     */
    var inputText: String? = null,
    var placeInfo: List<JDConstantAQPlaceValue>? = null
) {
    companion object {
        /**
         * Unlike the TYPE_ constants, this value is not one of the questionType values listed
         * above.
         */
        const val CLASSIFICATION_TYPE: String = "consultationType"
        const val TYPE_MULTIPLE: String = "multiple" // 多选
        const val TYPE_SELECT: String = "select" // 单选
        const val TYPE_CIRCULAR_MULTIPLE: String = "circularMultiple" // 圆形多选
        const val TYPE_CIRCULAR_SELECT: String = "circularSelect" // 圆形单选
        const val TYPE_GROUP_MULTIPLE: String = "groupMultiple" // 群体多选
        const val TYPE_TEXT_BOX: String = "textBox" // 文本框

        const val TYPE_MULTIPLE_SUPPLEMENT: String = "multipleSupplement" // 多项补充
    }
}
