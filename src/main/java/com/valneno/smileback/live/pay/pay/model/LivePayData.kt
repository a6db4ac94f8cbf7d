package com.valneno.smileback.live.pay.pay.model

import com.valneno.module.common.coupon.model.JDCommonCouponData

/**
 * 余额等信息
 */
data class LivePayData(
    val bayBalance: Long?,  //贝壳余额
    val cashBalance: Long?, //现金余额
    val paymentList: List<Payment>?, //支付渠道
    var couponData: JDCommonCouponData?  //优惠券
)
