/*
 * Holds a balance amount plus an optional, replaceable list of coupons.
 */
package com.valneno.smileback.module.pay.pay.model

import com.valneno.smileback.module.pay.coupon.JDCoupon

data class JDBalance(val balance: Int, var coupons: List<JDCoupon>? = null)
