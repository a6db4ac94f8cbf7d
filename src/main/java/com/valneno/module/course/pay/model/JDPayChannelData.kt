/*
 * Describes the payment options returned for an order: a cash balance, a list of channels with
 * their icons, names and status, and a card amount with details for each card. Every constructor
 * parameter has a default, so the class can be built with no arguments.
 */
package com.valneno.module.course.pay.model

import com.google.gson.annotations.SerializedName

/**
 * 支付渠道的数据
 */
data class JDPayChannelData (

        @SerializedName("cash_balance") val cashBalance: Long = 0L,

        @SerializedName("payment_list") val paymentList: List<JDPaymentChannel>? = null,

        @SerializedName("card_amt") val cardAmt: Long? = null,

        @SerializedName("card_detail") val cardDetail: List<JDPayCardEntity>? = null ) {


    /**
     * One card entry, whose amount is a Long like cardAmt and cashBalance.
     */
    data class JDPayCardEntity(
            @SerializedName("amount") val amount: Long? = null,
            @SerializedName("card_channel") val cardChannel: String? = null,
            @SerializedName("id") val id: String? = null
    )

    /**
     * One channel entry with coloured and grey icon URLs. hbFq defaults to 0, and every other
     * field defaults to null.
     */
    data class JDPaymentChannel(
            @SerializedName("icon_url") val iconUrl: String? = null,
            @SerializedName("icon_url_grey") val iconUrlGrey: String? = null,
            @SerializedName("pay_for_channel") val payForChannel: String? = null,
            @SerializedName("payment_name") val paymentName: String? = null,
            @SerializedName("status") val status: String? = null,
            @SerializedName("hb_fq") val hbFq: Int = 0


    )
}
