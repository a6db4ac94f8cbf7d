/*
 * Groups a list of Notify entries with button text, push URL, type code and an optional coupon;
 * all fields are nullable.
 */
package com.valneno.module.consult.center.room.bean

data class JDRoomNotifyInfo(
    val buttonText: String? = null,
    val notify: List<Notify>? = null,
    val pushUrl: String? = null,
    val type: Int? = null,
    val couponInfo: RoomCouponInfo? = null
)
