/*
 * Pairs a payment channel with a coupon; both are mutable and nullable, so either can be set
 * later.
 */
package com.valneno.module.consult.intake.pay.bean

import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.consult.pay.entity.JDPayChannelData

data class JDIntakePayChannelAndCouponData(
    var payChannelData: JDPayChannelData? = null,
    var couponData: JDCommonCouponData? = null
)
