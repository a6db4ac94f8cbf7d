package com.valneno.module.mine.wallet.model

/**
 * Every field is nullable, so a missing withdrawStatus matches none of the codes listed below.
 */
data class JDWithdrawResult(
    val msg: String?,
    val success: Boolean?,
    /**
     * 3 -- 处理中 - 审批中
     * 5 -- 提现失败
     * 6 -- 绑卡出现问题
     * 10-- 提现成功 - 银行状态变动
     * 11-- 提现银行没收款 - 银行状态变动
     * 12-- 银行处理中 - 银行状态变动
     * 13-- 提现失败 - 银行状态变动
     */
    val withdrawStatus: Int?
)
