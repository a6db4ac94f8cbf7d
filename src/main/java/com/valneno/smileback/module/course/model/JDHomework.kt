/*
 * Holds one homework submission with its answer, images, author details, and like and comment
 * counts; has_like and like_num are var, so they can change after the object is built.
 */
package com.valneno.smileback.module.course.model

data class JDHomework(
    val id: String?,
    val answer: String?,
    val avatar: String?,
    val comment_num: Int,
    var has_like: Boolean,
    val images: List<JDImage>?,
    var like_num: Int,
    val nice: Boolean,
    val nickname: String?,
    val old_id: Int,
    val open_public: Boolean,
    val question_id: Int,
    val questions: String?,
    val read_content: String?,
    val type: Int,
    val user_open_public: Boolean
) {

    companion object {

        const val TYPE_IMAGE: Int = 1
        const val TYPE_PDF: Int = 2

    }

}
