/*
 * Holds one consultation question with its answer options, hints and the user's current input. The
 * var fields inputText, placeInfo, type, topPicture, hideSlideTips and hideQuestionVo can change
 * after construction. hideQuestionVo can nest another question. typeInt turns the string
 * questionType, and for two types also the classification, into one of the integer TYPE_
 * constants.
 */
package com.valneno.module.consult.recommend.answer.model

import com.valneno.module.consult.search.model.JDConsultFilterItem

data class QuestionAnswerVo(
    val answerOptions: MutableList<AnswerOption>? = null,
    val classification: String? = null,
    val heartwarmingTips: String? = null,
    var topPicture: String? = null,
    val id: String? = null,
    val question: String? = null,
    val questionTips: String? = null,
    val placeholder: String? = null,
    val questionType: String? = null,
    val required: Int? = null,
    val wordLimit: Int? = null,
    val hideQuestion: Boolean = false,
    val questionImage: List<String>? = null,
    var inputText: String? = null,
    var placeInfo: JDConsultFilterItem? = null,
    var type: Int = 0,
    var hideSlideTips: Boolean = false,
    var hideQuestionVo: QuestionAnswerVo? = null
) {
    /**
     * Matching is exact and case-sensitive. For example, "diamonds" with classification
     * "consultationType" gives 5, and with any other classification gives 2.
     */
    fun typeInt(): Int {
        return when (questionType) {
            TYPE_MULTIPLE -> TYPE_LIST_MULTIPLE
            "groupMultipleDiamonds" -> {
                // Only the classification "genre" gives the frame layout. Any other value, null
                // included, gives unknown.
                when (classification) {
                    "genre" -> {
                        TYPE_FRAME
                    }
                    else -> {
                        TYPE_UNKNOWN
                    }
                }
            }
            "multipleDiamonds" -> {
                TYPE_MULTIPLE_DIAMONDS_GRID
            }
            "pictureDiamonds" -> {
                TYPE_DIAMONDS
            }
            "multipleDiamondsList" -> {
                TYPE_MULTIPLE_DIAMONDS_LIST
            }
            "diamonds" -> {
                when (classification) {
                    CLASSIFICATION_TYPE -> {
                        TYPE_METHOD
                    }
                    else -> {
                        TYPE_DIAMONDS
                    }
                }
            }
            else -> {
                // A null questionType, or any string not listed above such as "select" or
                // "textBox", maps to 0.
                TYPE_UNKNOWN
            }
        }
    }

    companion object {

        /**
         * These integers are the only values typeInt can return.
         */
        const val TYPE_UNKNOWN = 0
        const val TYPE_LIST_MULTIPLE = 1 // 列表多选
        const val TYPE_DIAMONDS = 2 // 菱形
        const val TYPE_MULTIPLE_DIAMONDS_GRID = 3 // 多选菱形
        const val TYPE_FRAME = 4 // 大框
        const val TYPE_METHOD = 5 // 方法
        const val TYPE_MULTIPLE_DIAMONDS_LIST = 6 // 多选菱形列表

        /**
         * Of the string constants here, typeInt compares against only CLASSIFICATION_TYPE and
         * TYPE_MULTIPLE.
         */
        const val CLASSIFICATION_TYPE = "consultationType"
        const val TYPE_MULTIPLE_SUPPLEMENT = "multipleSupplement"
        const val TYPE_MULTIPLE = "multiple"
        const val TYPE_CIRCULAR_SELECT = "circularSelect"
        const val TYPE_SELECT = "select"
        const val TYPE_TEXT_BOX = "textBox"
        const val TYPE_GROUP_MULTIPLE = "groupMultiple"
        const val TYPE_CIRCULAR_MULTIPLE = "circularMultiple"
    }
}
