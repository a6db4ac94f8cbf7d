/*
 * Describes one catalogue node, which may hold nested children, for display in a multi-type list.
 * Its item type is its media type. It counts as playable when it is unlocked or is a trial
 * chapter.
 */
package com.valneno.smileback.module.course.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class JDCatalogue(
        val id: Int, val parent_id: Int,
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
        val homework_num: Int, val homework_status: Int = HOMEWORK_STATUS_NONE, val image_url: String?,
        val media_duration: Long, val media_time: Long, val media_size: Long, val media_type: Int = MEDIA_TYPE_TEXT, val media_url: String,
        val order_no: Int, val study_time: Long, val sub_title: String?, val title: String?,
        //是否是试听
        val trial_chapter: Boolean, val unlock_status: Boolean,
        val unlock_time: String?,
        val unlock_method: Int)

    : MultiItemEntity {

    /**
     * Returns true if either flag is set, so a locked trial chapter still plays.
     */
    fun canPlay(): Boolean {
        return unlock_status || trial_chapter
    }

    /**
     * Uses media_type as the adapter view type, so rows split into text (0), audio (1) and video
     * (2).
     */
    override fun getItemType(): Int {
        return media_type
    }

    companion object {

        const val UNLOCK_METHOD_PREV = 3

        const val MEDIA_TYPE_TEXT = 0
        const val MEDIA_TYPE_AUDIO = 1
        const val MEDIA_TYPE_VIDEO = 2

        /**
         * These are the values for homework_status, which defaults to none.
         */
        const val HOMEWORK_STATUS_NONE = 0//无作业
        const val HOMEWORK_STATUS_FINISHED = 1//完成
        const val HOMEWORK_STATUS_UNFINISHED = 2//未完成
        const val HOMEWORK_STATUS_TODO = 3//待完成的作业
    }

}
