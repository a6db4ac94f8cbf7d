/*
 * A course catalogue entry that can nest further entries through children and serves as a
 * multi-type list item. Its view type is its media_type, and canPlay decides from its unlock and
 * trial flags whether it may be played.
 */
package com.valneno.smileback.course.detail.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity

/**
 * When omitted, homework_status defaults to none and media_type defaults to text.
 */
data class JDCatalogue(
        val id: Int,
        val parent_id: Int,
        val chapter_id: String?,
        val catalogue_type: Int,
        val chapter_count: Int,
        val chapter_current_progress: Int,
        val chapter_progress: Int,
        val children: List<JDCatalogue>?,
        val configuration_status: Boolean,
        val finish_chapter_count: Int,
        val free_chapter: Boolean,
        val has_finished: Boolean,
        val homework_num: Int,
        val homework_total_num: Int,
        val homework_finish_num: Int,
        val homework_status: Int = HOMEWORK_STATUS_NONE,
        val image_url: String?,
        val media_duration: Long,
        val media_time: Long,
        val media_size: Long,
        val media_type: Int = MEDIA_TYPE_TEXT,
        val media_url: String?,
        val file_id: String?,
        val order_no: Int,
        val study_time: Long,
        val sub_title: String?,
        val title: String?,
        val trial_chapter: Boolean,
        val unlock_status: Boolean,
        val unlock_time: String?,
        val unlock_time_cn: String?,
        /**
         * 3：上一堂课结束后解锁
         */
        val unlock_method: Int,
        val has_homework: Boolean,
        val all_is_trail: Boolean?
) : MultiItemEntity {

    companion object {
        const val UNLOCK_METHOD_PREV = 3

        /**
         * These are the codes stored in homework_status.
         */
        const val HOMEWORK_STATUS_NONE = 0
        const val HOMEWORK_STATUS_FINISHED = 1
        const val HOMEWORK_STATUS_UNFINISHED = 2
        const val HOMEWORK_STATUS_TODO = 3

        //课程目录中，0=无视频，1=音频，2=视频
        const val MEDIA_TYPE_TEXT = 0
        const val MEDIA_TYPE_AUDIO = 1
        const val MEDIA_TYPE_VIDEO = 2
    }

    /**
     * The view type is media_type itself, so 0, 1 or 2 selects the text, audio or video item type.
     */
    override fun getItemType(): Int {
        return media_type
    }

    /**
     * Either flag is enough: a locked chapter with trial_chapter true still returns true.
     */
    fun canPlay(): Boolean {
        return unlock_status || trial_chapter
    }
}
