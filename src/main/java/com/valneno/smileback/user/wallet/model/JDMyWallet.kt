/*
 * Holds wallet balances, whether withdrawal is allowed and the channel names, all as mutable
 * nullable fields.
 */
package com.valneno.smileback.user.wallet.model

data class JDMyWallet(
        var bayBalance: Double?,

        //提现账户余额
        var cashBalance: Double?,

        var rebateAmount: Double?,

        //是否能提取
        var canWithdraw: Boolean?,

        var success: Boolean?,

        //提现账户
        var cashChannel: String?,

        var rebateChannel: String?
)
