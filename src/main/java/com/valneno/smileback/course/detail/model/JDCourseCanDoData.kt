/*
 * Describes one course task entry: its task_type, chapter, text, needed study time, score and
 * unfinished homework count, read through explicit getters.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseCanDoData(
    @JvmField val chapter_id: String?,
    private val need_study_time: String?,
    private val score: Int?,
    @JvmField val task_type: String?,
    @JvmField val text: String?,
    private val un_finish_homework_count: Int
) {
    /**
     * task_type is compared with these values, but the field itself is an unchecked String.
     */
    companion object {
        // 目录
        const val TYPE_CATALOGUE = "course_lc20"
        // 作业
        const val TYPE_HOMEWORK = "course_tjzy"
    }
    fun getChapter_id() = chapter_id
    fun getNeed_study_time() = need_study_time
    fun getScore() = score
    fun getTask_type() = task_type
    fun getText() = text
    /**
     * The only non-null field, so the value is always a plain Int.
     */
    fun getUn_finish_homework_count() = un_finish_homework_count
}
