/*
 * Describes one payment channel: icon URLs, channel, name and status, all nullable.
 */
package com.valneno.smileback.live.pay.pay.model

data class Payment(
    val iconUrl: String?,
    val iconUrlGrey: String?,
    val payForChannel: String?,
    val paymentName: String?,
    val status: String?
)
