/*
 * Keeps payForToken as a raw Gson JsonObject, and only orderId may be null.
 */
package com.valneno.smileback.user.wallet.model

import com.google.gson.JsonObject

data class JDRechargeResult(
        val success: Boolean,
        val payForToken: JsonObject,
        val orderId: String?
)
