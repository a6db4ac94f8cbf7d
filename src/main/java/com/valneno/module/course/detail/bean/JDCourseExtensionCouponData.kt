/*
 * Holds one extension coupon; fields are nullable, and all but days default to an empty string.
 */
package com.valneno.module.course.detail.bean

data class JDCourseExtensionCouponData(
    val coupon_describe: String? = "",
    val days: String?,
    val exp_date: String? = "",
    val extension_coupon_id: String? = "",
    val extension_coupon_name: String? = "",
    val template_id: String? = "",
    val extension_url: String? = "",
)
