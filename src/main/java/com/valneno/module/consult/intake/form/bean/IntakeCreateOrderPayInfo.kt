/*
 * Holds the payment breakdown for creating an intake order: amounts, pay channels, coupon, card
 * details, open id and the return URLs.
 */
package com.valneno.module.consult.intake.form.bean

import com.valneno.module.consult.pay.entity.JDPayChannelData
import com.valneno.smileback.net.JDNetwork

/**
 * Every field defaults to null except the two URLs, which JDNetwork.getWebURL builds again on each
 * construction that omits them.
 */
data class IntakeCreateOrderPayInfo(
    val totalAmount: Long? = null,
    val cashAmount: Long? = null,
    val thirdAmount: Long? = null,
    val usedCouponAmount: Long? = null,
    val thirdChannel: String? = null,
    val cashChannel: String? = null,
    val couponId: String? = null,
    val cardAmt: Long? = null,
    val cardDetail: List<JDPayChannelData.JDPayCardEntity>? = null,
    val openId: String? = null,
    val successUrl: String? = JDNetwork.getWebURL("/users/order"),
    val cancelUrl: String? = JDNetwork.getWebURL("/users/order?orderId=")
)
