/*
 * Holds a chosen payment split: payType names the combination, and the three contain-checks break
 * it into balance, card and third-party parts so callers know which amount fields apply.
 */
package com.valneno.module.consult.pay.entity

class JDSelectPayInfo {
    /**
     * Defaults to BALANCE, so on a fresh instance only the balance check returns true.
     */
    var payType: JDPayType = JDPayType.BALANCE // 支付方式

    // 是否包含卡支付
    fun payTypeContainCard() : Boolean {
        // True for the four constants that include a card; for example, BALANCE_THIRD gives false.
        return payType == JDPayType.CARD || payType == JDPayType.BALANCE_CARD ||
                payType == JDPayType.CARD_THIRD || payType == JDPayType.BALANCE_CARD_THIRD
    }

    // 是否包含余额支付
    fun payTypeContainBalance() : Boolean {
        return payType == JDPayType.BALANCE ||
                payType == JDPayType.BALANCE_CARD || payType == JDPayType.BALANCE_CARD_THIRD || payType == JDPayType.BALANCE_THIRD
    }

    // 是否包含第三方支付
    fun payTypeContainThird() : Boolean {
        return payType == JDPayType.THIRD || payType == JDPayType.CARD_THIRD || payType == JDPayType.BALANCE_THIRD || payType == JDPayType.BALANCE_CARD_THIRD
    }
    var balanceAmount: Long = 0 // 余额使用金额
    var cardAmount: Long = 0 // 卡使用的金额
    var useCards: List<JDPayChannelData.JDPayCardEntity>? = null // 使用的卡
    var thirdAmount: Long = 0 // 第三方支付金额
    var thirdChannel: JDPayChannelData.JDPaymentChannel? = null // 第三方支付渠道
}
