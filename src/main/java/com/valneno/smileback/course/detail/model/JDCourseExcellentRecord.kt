/*
 * Represents one submitted answer record with author, like, comment and visibility data, plus an
 * optional course and image list. Implementing MultiItemEntity lets a multi-type list adapter
 * choose a layout from the non-null type field.
 */
package com.valneno.smileback.course.detail.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.module.course.homework.model.JDCourseDoHomeworkQACommitData

data class JDCourseExcellentRecord(
        val anonymous: Boolean?,
        val answer: String?,
        val avatar: String?,
        val book_express: String?,
        val book_express_type: Int?,
        val can_edit: Boolean?,
        val chapter_id: String?,
        val chapter_title: String?,
        val comment_num: Int?,
        val course_info: JDCourseExcellentCourseInfo? = null,
        val current_user: Boolean?,
        val format_finish_time: String?,
        val has_like: Boolean?,
        val id: String?,
        /**
         * 图片文件的集合
         */
        var images: List<JDCourseDoHomeworkQACommitData>? = null,
        val like_num: Int?,
        val nice: Boolean?,
        val nickname: String?,
        val old_id: String?,
        val open_public: Boolean?,
        val question_id: String?,
        val questions: String?,
        val read_content: String?,
        val required: String?,
        val type: Int,
        val user_open_public: Boolean?
) : MultiItemEntity {

    /**
     * Values 0 and 1 occur in both the content group and the text/image/PDF group, so a type's
     * meaning depends on which group it is compared against.
     */
    companion object {
        const val TYPE_CONTENT_RTF = 0
        const val TYPE_CONTENT_TXT = 1
        const val TYPE_TEXT = 0
        const val TYPE_IMG = 1
        const val TYPE_PDF = 2
    }

    /**
     * Returns type unchanged, e.g. 2 matches TYPE_PDF.
     */
    override fun getItemType(): Int {
        return type
    }
}
