/*
 * Holds new-user banner data; the gift text and its remark come in light and dark variants, and
 * data class equality compares all fields.
 */
package com.valneno.module.course.main.model

data class JDCourseNewUserData(
    val show_bar: Int,
    val text: String?,
    val link_url: String?,
    val template_id: String?,
    /**
     * 文案
     */
    val gift_text: String?,
    /**
     * 深色模式文案
     */
    val gift_text_dark: String?,
    /**
     * 小字
     */
    val gift_text_remark: String?,
    /**
     * 深色模式小字
     */
    val gift_text_remark_dark: String?

)
