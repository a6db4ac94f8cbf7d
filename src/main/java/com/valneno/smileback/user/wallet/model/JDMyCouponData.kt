/*
 * Holds a success flag plus the usable and unusable coupon lists, all nullable.
 */
package com.valneno.smileback.user.wallet.model

data class JDMyCouponData(
        val isSuccess: Boolean?,
        val unusableCouponList: MutableList<JDMyCouponBean>?,
        val usableCouponList: MutableList<JDMyCouponBean>?
)
