package com.valneno.smileback.module.user.model

/**
 * 钱包
 */
data class JDMyWallet(
        var bayBalance: Double?,
        var cashBalance: Double?,
        var rebateAmount: Double?,
        var canWithdraw: Boolean?,
        var success: Boolean?,
        var cashChannel:String?,
        var rebateChannel:String?

)
