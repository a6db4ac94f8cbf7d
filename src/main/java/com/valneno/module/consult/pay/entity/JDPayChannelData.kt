package com.valneno.module.consult.pay.entity

/**
 * 支付渠道 response
 */
data class JDPayChannelData(
    val cashBalance: Long = 0, // 账户余额 单位分
    val paymentList: List<JDPaymentChannel>? = null, // 现金支付渠道列表
    val cardAmt: Long? = null, // 抵用剩余权益
    val cardDetail: List<JDPayCardEntity>? = null  // 抵用权益详情
) {

    /**
     * Every field may be null because all default to null, so callers must handle missing icons,
     * names or status.
     */
    data class JDPaymentChannel(
        val iconUrl: String? = null, // icon url
        val iconUrlGrey: String? = null, // 不可用的icon url
        val payForChannel: String? = null, // 支付方式
        val paymentName: String? = null, // 展示的文案
        val status: String? = null, // 可用状态
    )

    /**
     * amount is in fen, like cashBalance.
     */
    data class JDPayCardEntity(
        val amount: Long? = null, // 可抵用的报销总额，单位分
        val cardChannel: String? = null, // 抵用卡来源
        val id: String? = null, // 抵用卡主键
    )
}
