/*
 * Holds an order status as a nullable integer code.
 */
package com.valneno.smileback.live.pay.pay.model

data class JDLiveOrderStatus(
    val status: Int?
)
