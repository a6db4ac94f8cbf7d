/*
 * Immutable homework status flags plus homework_book_id and a nullable homework_express; as a data
 * class, equality compares every field.
 */
package com.valneno.smileback.course.detail.model

data class HomeworkInfo(
        val has_answer_question: Boolean,
        val has_finish_work: Boolean,
        val has_work: Boolean,
        val homework_book_id: Int,
        val homework_express: String?,
        val user_open_public: Boolean
)
