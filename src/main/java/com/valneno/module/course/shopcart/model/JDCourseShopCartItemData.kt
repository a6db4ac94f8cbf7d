/*
 * Holds one cart course: nullable display fields, string prices that callers may overwrite, and an
 * optional deposit.
 */
package com.valneno.module.course.shopcart.model

/**
 * The two selection flags are the only non-null fields.
 */
data class JDCourseShopCartItemData(
    val course_id: String?,
    val course_image: String?,
    val course_name: String?,
    val create_time: String?,
    val in_full_reduction: Boolean?,
    var member_price: String?,
    var calMemberPrice: String?,
    var price: String?,
    var calPrice: String?,
    var selected: Boolean,
    val status: Int?,
    var course_price: String?,
    var editSelected: Boolean,
    val course_url: String?,
    val can_remove: Boolean?,
    val can_select: Boolean?,
    val deposit_info:JDDepositInfo? = null
)
