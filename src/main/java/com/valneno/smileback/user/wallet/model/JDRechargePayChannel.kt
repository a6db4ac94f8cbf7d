/*
 * Wraps a nullable list of DepositListBean entries for recharge payment.
 */
package com.valneno.smileback.user.wallet.model

data class JDRechargePayChannel(
    val depositList: MutableList<DepositListBean>?
)
