package com.valneno.module.course.detail.bean

/**
 * 一次播放的记录 收集课程学动效果
 */
data class JDCourseChapterStudyTimeData(val chapter_id: String?, val endTime: Long, val startTime: Long)
