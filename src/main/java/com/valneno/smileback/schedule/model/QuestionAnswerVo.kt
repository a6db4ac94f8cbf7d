/*
 * Holds one question with its answer options, tips and limits. Every field is nullable and
 * defaults to null, so partial data still builds. Only inputText is var, so text can be stored on
 * the same instance after it is built.
 */
package com.valneno.smileback.schedule.model

data class QuestionAnswerVo(
    val answerOptions: List<AnswerOption>? = null,
    val classification: String? = null,
    val heartwarmingTips: String? = null,
    val picture: String? = null,
    val id: String? = null,
    val question: String? = null,
    val questionTips: String? = null,
    val placeholder: String? = null,
    val questionType: String? = null,
    val required: Int? = null,
    val wordLimit: Int? = null,
    var inputText: String? = null,
){
    /**
     * String constants for the classification field and, as their comments describe, for round and
     * rectangular single and multiple choice, text box, multiple choice within a group, and
     * supplementary input for multiple choice.
     */
    companion object{
        /**
         * 分类字段，目前只有这么一个
         */
        const val CLASSIFICATION_TYPE = "consultationType"

        /**
         * 圆形单选
         * */
        const val TYPE_CIRCULAR_SELECT = "circularSelect"

        /**
         * 圆形多选
         * */
        const val TYPE_CIRCULAR_MULTIPLE = "circularMultiple"

        /**
         * 长方形单选
         * */
        const val TYPE_SELECT = "select"

        /**
         * 长方形多选
         * */
        const val TYPE_MULTIPLE = "multiple"

        /**
         * 输入框
         * */
        const val TYPE_TEXT_BOX = "textBox"

        /**
         * 组合下是多选
         */
        const val TYPE_GROUP_MULTIPLE = "groupMultiple"

        /**
         * 多选的补充输入
         */
        const val TYPE_MULTIPLE_SUPPLEMENT = "multipleSupplement"
    }
}
