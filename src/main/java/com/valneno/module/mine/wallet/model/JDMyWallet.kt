/*
 * Carries nullable wallet balances, withdrawal channels and member card figures, with one check
 * derived from the cash balance.
 */
package com.valneno.module.mine.wallet.model

/**
 * 钱包 - 我的钱包
 */
data class JDMyWallet(
    /**
     * 新版余额
     */
    var bayBalance: Double?,
    /**
     * 新版提现签的账户余额
     */
    var cashBalance: Double?,
    /**
     * 返利钱包余额
     */
    var rebateAmount: Double?,
    /**
     * 是否可提现
     */
    var canWithdraw: Boolean?,
    /**
     * 请求结果
     */
    var success: Boolean?,
    /**
     * 现金钱包余额提现通道
     */
    var cashChannel: String?,
    /**
     * 返利钱包余额提现通道
     */
    var rebateChannel: String?,
    /**
     * 会员卡片余额
     */
    var cardBalance: Long?,
    /**
     * 可用会员卡片数量
     */
    var validTotal: Int
) {
    /**
     * A null cash balance counts as 0.0, so null, zero or negative gives false, while 12.5 gives
     * true.
     */
    fun hasBalance(): Boolean = (cashBalance ?: 0.0) > 0
}
