/*
 * Collects the amounts and sources chosen for one payment, with payType naming which sources take
 * part. The three contain checks read payType alone, never the amount fields, so whoever fills
 * this object must keep payType in step with the amounts.
 */
package com.valneno.module.course.pay.model

class JDSelectPayInfo {

    var balanceAmount = 0L
    var cardAmount = 0L
    var useCards: List<JDPayChannelData.JDPayCardEntity>? = null
    var thirdAmount = 0L
    var thirdChannel: JDPayChannelData.JDPaymentChannel? = null

    /**
     * Defaults to BALANCE, so a fresh instance reports only balance as used.
     */
    var payType: JDPayType = JDPayType.BALANCE
    var huabeiData: JDPayHuaBeiListData.JDPayHuaBeiData? = null

    fun payTypeContainCard(): Boolean {
        return payType == JDPayType.CARD || payType == JDPayType.BALANCE_CARD || payType == JDPayType.CARD_THIRD || payType == JDPayType.BALANCE_CARD_THIRD
    }

    fun payTypeContainBalance(): Boolean {
        return payType == JDPayType.BALANCE || payType == JDPayType.BALANCE_CARD || payType == JDPayType.BALANCE_CARD_THIRD || payType == JDPayType.BALANCE_THIRD
    }

    fun payTypeContainThird(): Boolean {
        return payType == JDPayType.THIRD || payType == JDPayType.CARD_THIRD || payType == JDPayType.BALANCE_THIRD || payType == JDPayType.BALANCE_CARD_THIRD
    }
}
