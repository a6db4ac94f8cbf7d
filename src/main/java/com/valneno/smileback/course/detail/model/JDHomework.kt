/*
 * Holds one homework submission: author details, answer text, attached JDImage pages, and like and
 * comment counts. has_like and like_num are var, so the same instance can be updated in place.
 */
package com.valneno.smileback.course.detail.model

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
    val old_id: String?,
    val open_public: Boolean,
    val question_id: Int,
    val questions: String?,
    val read_content: String?,
    val type: Int,
    val user_open_public: Boolean
) {
    /**
     * These are the kind codes for a submission: 1 means image and 2 means PDF.
     */
    companion object {
        //图片
        const val TYPE_IMAGE = 1
        //PDF
        const val TYPE_PDF = 2
    }
}
