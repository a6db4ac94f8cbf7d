/*
 * Wraps the nullable list of deposit entries offered for recharge.
 */
package com.valneno.smileback.module.user.model

data class JDRechargePayChannel(
        val depositList: List<DepositListBean>?
)
