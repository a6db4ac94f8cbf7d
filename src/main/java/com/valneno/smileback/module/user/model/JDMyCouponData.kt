package com.valneno.smileback.module.user.model

/**
 * 我的优惠券
 */
data class JDMyCouponData(
    val isSuccess: Boolean?,
    val unusableCouponList: List<JDMyCouponBean>?,
    val usableCouponList: List<JDMyCouponBean>?
)
