/*
 * Holds the fields of one course search result; as a data class, its equality, hashCode and copy
 * cover every constructor property.
 */
package com.valneno.module.search.bean

/**
 * Every property except resultIndex is nullable and defaults to null, so any may be omitted.
 * showTagList and resultIndex are vars that can change after construction, and resultIndex starts
 * at 0.
 */
data class JDCourseSearchCourseEntity(
    val course_id: String? = null,
    val course_image: String? = null,
    val link_url: String? = null,
    val long_course: Int? = null,
    val price: Long? = null,
    val price_type: Int? = null,
    val study_num_desc: String? = null,
    val subtitle: String? = null,
    val tag_list: List<String>? = null,
    val market_tag_list: List<String>? = null,
    val time_or_chapters: String? = null,
    val title: String? = null,
    val title_light: String? = null,
    val title_dark: String? = null,
    val play_num: Int? = null,
    val learn_no_str: String? = null,
    val has_diploma: Int? = null,
    var showTagList: MutableList<JDCourseSearchCourseShowTag>? = null,
    var resultIndex: Int = 0,
    val price_text: String? = null,
    val price_suffix: String? = null,
    val stage_tag_list: List<String>? = null
)
