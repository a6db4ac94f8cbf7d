/*
 * Wraps the question list with answer and total counts plus book_express data, while the companion
 * holds the integer codes that tell text titles from rich-text titles.
 */
package com.valneno.module.course.homework.model

data class JDCourseDoHomeworkQAData(
    val answer_count: Int?,
    val book_express: String? = "",
    val book_express_type: Int?,
    val questions: List<JDCourseDoHomeworkQAItemData>?,
    val total_count: Int?,
) {
    companion object {
        const val TYPE_TITLE_TXT = 1
        const val TYPE_TITLE_RTF = 0
    }
}
