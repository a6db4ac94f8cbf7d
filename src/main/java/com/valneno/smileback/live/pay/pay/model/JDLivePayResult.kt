/*
 * Carries a payment outcome: order id, success flag and an untyped payload.
 */
package com.valneno.smileback.live.pay.pay.model

data class JDLivePayResult(
    val orderId: String?,
    val success: Boolean?,
    val payForToken: Any?
)
