/*
 * Holds one answer's result: an analysis text, a nullable correctness flag and the correct answer.
 */
package com.valneno.module.course.homework.model

data class JDCourseDoHomeworkAnswerData(
    val analysis: String? = "",
    val correct: Boolean?,
    val correct_answer: String?
)
