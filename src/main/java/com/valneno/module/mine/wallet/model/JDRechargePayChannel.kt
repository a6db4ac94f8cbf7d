/*
 * Wraps a nullable list of DepositListBean entries for recharge payment.
 */
package com.valneno.module.mine.wallet.model

data class JDRechargePayChannel(
    val depositList: List<DepositListBean>?
)
