/*
 * Holds a title plus an optional list of become-consultant entries.
 */
package com.valneno.smileback.course.college.model

data class JDCourseBecomeConsultData (
    val title : String? = null,
    val info_list : List<JDCourseBecomeConsultListData>? = null
)
