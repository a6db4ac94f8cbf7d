/*
 * Holds a school's key and the name that the school adapter displays.
 */
package com.valneno.smileback.course.list.model

data class JDCourseSchool(
    val school_key: String?,
    val school_name: String?
)
