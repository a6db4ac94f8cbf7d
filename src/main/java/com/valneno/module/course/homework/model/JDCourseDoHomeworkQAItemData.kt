/*
 * Describes one homework question: its text, answer options, submitted text and images, visibility
 * flags, and a type code that is checked against the companion constants.
 */
package com.valneno.module.course.homework.model

data class JDCourseDoHomeworkQAItemData(
    val answer_txt: String? = "",
    val content: String? = "",
    val contents: List<JDCourseHomeworkSelectContentData>,
    val id: String? = "",
    // 是否公开
    val open_public: Boolean?,
    val questions: String?,
    // 该选项是否必选
    val required: Boolean?,
    // 1-single选择 2-multiple选择 3-问答题
    val type: Int?,
    val user_open_public: Boolean?,
    var book_express: String? = "",
    var book_express_type: Int?,
    val anonymous: Boolean? = false,
    val images: List<JDCourseDoHomeworkQACommitData>? = null,
    // 最小回答字数
    val min_words: Int?
) {
    /**
     * Values compared with type: 1 and 2 are single and multiple choice over contents, and 3 is a
     * written answer.
     */
    companion object {
        const val TYPE_SINGLE_SELECT = 1

        const val TYPE_MULTIPLE_SELECT = 2

        const val TYPE_QA_SUBMIT = 3
    }
}
