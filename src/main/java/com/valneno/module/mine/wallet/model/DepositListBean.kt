/*
 * Plain holder for one payment channel, shown by JDRechargePayRvAdapter; every field is nullable.
 */
package com.valneno.module.mine.wallet.model

data class DepositListBean(
    val iconUrl: String?,
    val iconUrlGrey: String?,
    val payForChannel: String?,
    val paymentName: String?,
    val status: String?
)
