/*
 * Carries homework state flags, a homework book id and a nullable homework_express text.
 */
package com.valneno.smileback.module.course.model

data class HomeworkInfo(
        val has_answer_question: Boolean,
        val has_finish_work: Boolean,
        val has_work: Boolean,
        val homework_book_id: Int,
        val homework_express: String?,
        val user_open_public: Boolean
)
