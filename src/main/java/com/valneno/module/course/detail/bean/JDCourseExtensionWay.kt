/*
 * Bundles the course extension options; each property defaults to null or an empty string, so
 * callers may omit any of them.
 */
package com.valneno.module.course.detail.bean

import com.valneno.smileback.course.detail.model.JDCourseBaseInfo

data class JDCourseExtensionWay(

    val extension_coupons: List<JDCourseExtensionCouponData>? = null,

    val member_info: JDCourseExtensionMemberInfo? = null,

    val specifications: List<JDCourseBaseInfo.Specification>? = null,

    val instructions: String? = "",

    val instruction_light: List<String>? = null,
)
