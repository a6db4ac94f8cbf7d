/*
 * Member extension details: price has no default, and each text field defaults to empty.
 */
package com.valneno.module.course.detail.bean

data class JDCourseExtensionMemberInfo(
    val price: Int?,
    val extend_text: String? = "",
    val right_text: String? = "",
    val title: String? = "",
    val member_url: String? = "",
)
