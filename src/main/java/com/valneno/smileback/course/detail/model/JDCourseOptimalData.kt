/*
 * Holds nullable coupon template fields: id, price, description text and an integer status.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseOptimalData (
    val template_id: String?,
    val coupon_price: String?,
    val template_describe_show: String?,
    val auto_status: Int?,
)
