/*
 * Coupon result fields; loot_all_status alone is non-null and always required.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseGetCouponData(
    val coupon_id: String?,
    val left_count: String?,
    val loot_all_status: Int,
    val record_status: Int?)
