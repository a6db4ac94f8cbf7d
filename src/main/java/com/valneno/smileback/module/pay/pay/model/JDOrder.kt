/*
 * Holds an order's result; getPayData returns the charge as a string when it is a JsonObject, and
 * null for any other type.
 */
package com.valneno.smileback.module.pay.pay.model

import com.google.gson.JsonObject

data class JDOrder(val order_id: String?, val paid: Boolean, val physical_good: Boolean, val timeout: Boolean, val pingpp_obj: PingppObj?) {

    fun getPayData(): String? {
        val charge = pingpp_obj?.charge
        return if ((null == charge) || charge is JsonObject) charge.toString() else null
    }

}
