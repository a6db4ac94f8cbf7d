/*
 * Holds display fields for one payment channel; every field is a nullable String.
 */
package com.valneno.module.consult.intake.pay.bean

data class JDPaymentChannelEntity(
    val iconUrl: String?,// 可用的支付方式icon表示链接
    val iconUrlGrey: String?,// 不可用的支付方式icon表示链接
    val payForChannel: String?,// 支付方式
    val paymentName: String?,// 支付方式文言
    val status: String?// 是否可用
)
