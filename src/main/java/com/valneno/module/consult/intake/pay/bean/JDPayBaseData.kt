/*
 * Groups two balances, payment channels and a replaceable couponData, all nullable.
 */
package com.valneno.module.consult.intake.pay.bean

import com.valneno.module.common.coupon.model.JDCommonCouponData

data class JDPayBaseData(
    val bayBalance: Long?,
    val cashBalance: Long?,
    val paymentList: List<JDPaymentChannelEntity>?,
    var couponData: JDCommonCouponData?
)
