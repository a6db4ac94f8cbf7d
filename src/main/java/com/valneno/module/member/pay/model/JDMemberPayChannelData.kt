package com.valneno.module.member.pay.model

import androidx.annotation.DrawableRes

class JDMemberPayChannelData(
    val channel: String, //支付方式渠道
    @DrawableRes val icon: Int, //支付方式的 icon
    @DrawableRes val iconDisable: Int, //支付方式的 icon 不可用状态
    val title: String //支付方式标题
) {
    companion object {
        const val PAY_TYPE_THIRD_PARTY = "third_party" //第三方支付
        const val PAY_TYPE_PART_BALANCE = "part_balance" //余额 + 第三方支付
        /**
         * Same string as PAY_TYPE_BALANCE. This one fills the payForChannel argument, and that one
         * fills the payType argument.
         */
        const val PAY_CHANNEL_BALANCE = "balance" //余额支付
        const val PAY_TYPE_BALANCE = "balance" //余额支付
    }
}
