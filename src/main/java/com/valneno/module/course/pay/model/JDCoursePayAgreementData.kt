/*
 * Holds an agreement's display name, title, version and URL; each is nullable and defaults to
 * empty.
 */
package com.valneno.module.course.pay.model

data class JDCoursePayAgreementData(
    val show_name:String? = "",
    val title:String? = "",
    val version:String? = "",
    val url:String? = "",
)
