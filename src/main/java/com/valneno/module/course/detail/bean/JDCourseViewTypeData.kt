/*
 * Pairs a required view type with an optional permission that defaults to null.
 */
package com.valneno.module.course.detail.bean

data class JDCourseViewTypeData(
    val view_type: Int,
    val permission: JDCourseDeatilPermission?=null
)
