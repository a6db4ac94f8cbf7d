package com.valneno.smileback.module.user.model

import com.google.gson.JsonObject

/**
 * @Desc    : 支付结果返回
 */
data class JDRechargeResult(
    val success: Boolean,
    val payForToken: JsonObject,
    val orderId: String?
)
