/*
 * Pairs a book_express string with its integer book_express_type, which has no default.
 */
package com.valneno.module.course.homework.model

data class JDCourseDoHomeworkMineData(
    val book_express: String? = "",
    val book_express_type: Int?,
)
