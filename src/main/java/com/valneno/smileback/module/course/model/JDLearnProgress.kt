package com.valneno.smileback.module.course.model

/**
 * 课程学习进度
 */
data class JDLearnProgress(
    val chapter_id: Int,
    val has_finished: Boolean,
    val progress: Int,
    val current_progress: Int,
    val study_time: Long,
    val need_time: Long
)
