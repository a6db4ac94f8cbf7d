/*
 * Holds the learning state for one chapter: a finished flag, progress values, and study_time
 * compared with need_time.
 */
package com.valneno.smileback.course.detail.model

data class JDLearnProgress(
    val chapter_id: Int,
    val has_finished: Boolean,
    val progress: Int,
    val current_progress : Int,
    val study_time: Long,
    val need_time: Long
)
