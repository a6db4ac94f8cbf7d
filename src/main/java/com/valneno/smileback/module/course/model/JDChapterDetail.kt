/*
 * Chapter detail kept as mostly nullable fields, plus helpers that turn raw values into booleans.
 * The homework checks follow after_chapter_stuff down to homework_info and give false when any
 * link in that chain is null. Trial status comes from comparing the integer trial_chapter with 1.
 */
package com.valneno.smileback.module.course.model

data class JDChapterDetail(
        val course_id: String?,
        val id: String?,
        val present_chapter_id: String?,
        val after_chapter_stuff: AfterChapterStuff?,
        val audio_head_image_url: String?,
        /**
         * 课程富文本内容
         */
        val chapter_contents: MutableList<JDIntroInfo>?,
        val course_title: String?,
        val file_id: String?,
        val has_expired: Boolean,
        val has_purchase: Boolean,
        val has_unlock: Boolean,
        val trial_chapter: Int,
        val image_url: String?,
        val learn_progress: JDLearnProgress?,

        // 0 图文，1 音频，2 视频
        val media_type: Int,
        val media_url: String?,
        val media_time: Long,
        val media_size: Long,

        val present_chapter_title: String?,
        val subtitle: String?,
        val title: String?,

        val course_sharing: JDCourseSharing?
) {
    /**
     * Only the value 1 counts as a trial chapter, so 0, 2 or any other number gives false.
     */
    val isTrialChapter
        get() = trial_chapter == 1

    fun hasHomework(): Boolean = after_chapter_stuff?.homework_info?.has_work ?: false

    fun hasFinishHomework(): Boolean = after_chapter_stuff?.homework_info?.has_finish_work ?: false

    companion object {
        /**
         * Codes matched against media_type: 0 is text with images, 1 is audio and 2 is video.
         */
        const val MEDIA_TYPE_TEXT = 0
        const val MEDIA_TYPE_AUDIO = 1
        const val MEDIA_TYPE_VIDEO = 2
    }
}
