/*
 * Holds the learner's last chapter details and overall progress; every field is nullable with a
 * default, so missing values become null or zero.
 */
package com.valneno.module.course.room.model

data class JDClassStudyInfo(
    val last_learn_chapter_id: String? = null,
    val last_learn_chapter_link: String? = null,
    val last_learn_chapter_title: String? = null,
    val total_progress: Int? = 0,
    val last_learn_chapter_media_type: Int? = 0,
    val last_learn_chapter_status: Int? = 0,
    val last_learn_chapter_unlock_time: String? = null,
    val study_status: Int? = 0,
)
