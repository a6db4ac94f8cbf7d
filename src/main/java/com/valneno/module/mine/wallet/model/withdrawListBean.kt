package com.valneno.module.mine.wallet.model

/**
 * One withdraw channel from zapi/account/api/withdrawList. status "1" marks the default channel;
 * ifCheckVerifyCode asks for an SMS code before withdrawing. nickName is the account's name on
 * the WeChat channel.
 */
data class withdrawListBean(
    val payForChannel: String?,
    val paymentName: String?,
    val status: String?,
    val ifCheckVerifyCode: Boolean?,
    val nickName: String? = null
)
