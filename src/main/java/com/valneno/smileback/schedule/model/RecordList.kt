/*
 * Holds one course entry with snake_case property names. Every field is nullable, and all except
 * tags lack a default, so each must be passed when constructing. Only icon is var.
 */
package com.valneno.smileback.schedule.model

data class RecordList(
    val course_description: String?,
    val course_name: String?,
    val course_url: String?,
    val in_groupon: Int?,
    val index_image_url: String?,
    val price: Long?,
    val show_icon: Int?,
    val time_or_chapters: String?,
    val course_id: String?,
    val id: String?,
    val long_course: String?,
    var icon: JDCourseIcon?,
    val learn_no_str: String?,
    val diploma: Int?,
    val tags: List<String>? = null,
    val price_info: List<JDCoursePriceInfo>?,
)
