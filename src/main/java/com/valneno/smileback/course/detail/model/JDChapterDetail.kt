/*
 * Carries one chapter's detail: ids, media url, type, duration and size, purchase and unlock
 * flags, progress and sharing data. The helper methods turn the integer trial flag and the nested
 * homework flags into plain booleans.
 */
package com.valneno.smileback.course.detail.model

data class JDChapterDetail(
        val course_id: String? = null,
        val id: String? = null,
        val present_chapter_id: String? = null,
        val after_chapter_stuff: AfterChapterStuff? = null,
        val audio_head_image_url: String? = null,
        val chapter_contents: List<JDIntroInfo>? = null,
        val course_title: String? = null,
        val file_id: String? = null,
        val has_expired: Boolean = false,
        val has_purchase: Boolean = false,
        val has_unlock: Boolean = false,
        val trial_chapter: Int = 0,
        val image_url: String? = null,
        val learn_progress: JDLearnProgress? = null,
        val media_type: Int = 0,
        val media_url: String? = null,
        val media_time: Long = 0,
        val media_size: Long = 0,
        val present_chapter_title: String? = null,
        val subtitle: String? = null,
        val title: String? = null,
        val button_color: String? = null,
        val course_sharing: JDCourseSharing? = null,
        val present_chapter_media_type: Int = 0
) {

    /**
     * These are the values expected in media_type and present_chapter_media_type, and both fields
     * default to 0, the text type.
     */
    companion object {
        // 文本
        const val MEDIA_TYPE_TEXT = 0
        // 音频
        const val MEDIA_TYPE_AUDIO = 1
        // 视频
        const val MEDIA_TYPE_VIDEO = 2
    }

    //是否试学课程
    fun isTrialChapter(): Boolean {
        // Only the value 1 marks a trial chapter, so the default 0 or any other value returns
        // false.
        return trial_chapter == 1
    }

    fun hasHomework(): Boolean {
        // The == true comparison makes a null after_chapter_stuff or homework_info give false
        // instead of null.
        return after_chapter_stuff?.homework_info?.has_work == true
    }

    fun hasFinishHomework(): Boolean {
        return after_chapter_stuff?.homework_info?.has_finish_work == true
    }

    fun hasAnswerQuestion(): Boolean {
        return after_chapter_stuff?.homework_info?.has_answer_question == true
    }
}
