package com.valneno.smileback.module.user.model

/**
 * 充值支付渠道
 */
data class DepositListBean(
    val iconUrl: String?,
    val iconUrlGrey: String?,
    val payForChannel: String?,
    val paymentName: String?,
    val status: String?
)
