/*
 * Holds nullable homework fields for one chapter: integer status codes, unlock settings, an unlock
 * time and three URLs.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseHomework(
        val  chapter_id: String?,
        val  chapter_title: String?,
        val  has_unlock: Int?,
        val  homework_status: Int?,
        val  homework_type: Int?,
        val  unlock_after_last_work: Int?,
        val  unlock_time: Long?,
        val  homework_title: String?,
        val  homework_area_url: String?,
        val  mine_homework_url: String?,
        val  homework_page_url: String?,
        var  isGold: Boolean?
)
