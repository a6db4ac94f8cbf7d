/*
 * Coupon details carried by JDRoomNotifyInfo; every property is nullable and defaults to null.
 */
package com.valneno.module.consult.center.room.bean

data class RoomCouponInfo(
    val activityId: String? = null,
    val bizType: String? = null,
    val couponEndWords: List<String>? = null,
    val couponId: Any? = null,
    val couponMessage: String? = null,
    val couponName: String? = null,
    val couponStatus: Int? = null,
    val couponTitle: String? = null,
    val days: Any? = null,
    val deductType: String? = null,
    val denomination: Int? = null,
    val denominationStr: String? = null,
    val discountType: Int? = null,
    val templateId: Long? = null
)
