/*
 * Wraps a coupon list and a success flag; both may be null.
 */
package com.valneno.smileback.live.pay.coupon.model

data class JDLiveCouponData(
    val chooseCouponList: List<JDLiveCouponBean>?,
    val isSuccess: Boolean?
)
