/*
 * One become-consultant entry: image, start time, chapter count, link, button and tag text.
 */
package com.valneno.smileback.course.college.model

data class JDCourseBecomeConsultListData (
    val image : String? =null,
    val start_time : String? = null,
    val chapter_num : String? = null,
    val link_url : String? = null,
    val button_name : String? = null,
    val tag_name : String? = null
)
