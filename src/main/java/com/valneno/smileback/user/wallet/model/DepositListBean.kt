package com.valneno.smileback.user.wallet.model

/***
 *  保证金支付相关信息
 */
data class DepositListBean(
    /**
     * 可用 支付方式图标路径
     */
    val iconUrl: String?,
    /**
     * 当状态 不可用时 支付方式图标路径
     */
    val iconUrlGrey: String?,
    /**
     * 支付方式标识(J:小桔  W:微信           A：支付宝)
     */
    val payForChannel: String?,
    /**
     * 支付方式名称
     */
    val paymentName: String?,
    /***
     * 可用状态 Y N
     */
    val status: String?
)
