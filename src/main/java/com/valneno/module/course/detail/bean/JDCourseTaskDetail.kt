/*
 * Task detail; every field is nullable without a default, so all must be passed.
 */
package com.valneno.module.course.detail.bean

data class JDCourseTaskDetail(
    val chapter: Int?,
    val image: String?,
    val link: String?,
    val title: String?,
    val bottom_description: String?,
    val button_text: String?
)
