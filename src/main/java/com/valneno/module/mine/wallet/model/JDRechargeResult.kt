/*
 * Holds a recharge success flag, a non-null JSON token and a nullable order id.
 */
package com.valneno.module.mine.wallet.model

import com.google.gson.JsonObject

data class JDRechargeResult(
        /**
         * 请求结果
         */
        val success: Boolean,
        val payForToken: JsonObject,
        val orderId: String?
)
