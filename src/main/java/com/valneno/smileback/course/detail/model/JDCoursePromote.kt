/*
 * Holds one promoted course's display data as mostly nullable values, including price entries
 * typed as JDCoursePriceInfo, and derives a yes/no diploma flag.
 */
package com.valneno.smileback.course.detail.model

import com.valneno.smileback.course.list.model.JDCoursePriceInfo

/**
 * learn_no_str is the only non-nullable property; stage_tags, tags and time_or_chapters default to
 * null when a caller omits them.
 */
data class JDCoursePromote(
    val chapter_no: Int?,
    val course_id: String?,
    val course_name: String?,
    val course_url: String?,
    val diploma: Int?,
    val learn_no_str: String,
    val id: String?,
    val index_image_url: String?,
    val long_course: Int?,
    val recent_sales: String?,
    val stage_tags: List<String>? = null,
    val tags: List<String>? = null,
    val time_or_chapters: String? = null,
    val price_info: List<JDCoursePriceInfo>?,
    val show_icon: Int?,
    val starting_icon_url: String?,
    val new_icon_url: String?,
    val starting_icon_url_v2: String?,
    val new_icon_url_v2: String?,
    val start_time_str: String?
) {
    /**
     * True only when diploma is exactly 1, so null, 0 or any other number all give false.
     */
    fun hasDiploma(): Boolean { return diploma == 1 }
}
