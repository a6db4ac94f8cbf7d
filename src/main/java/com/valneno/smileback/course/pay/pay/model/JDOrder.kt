package com.valneno.smileback.course.pay.pay.model

import com.google.gson.JsonObject

data class JDOrder(
    val order_id: String?,
    val paid: Boolean,
    val physical_good: Boolean,
    val timeout: Boolean,
    val pingpp_obj: PingppObj?,
    val course_order_id: String?
){
    /**
     * Only a JSON object charge is turned into text; any other charge type, or none, yields null.
     */
    fun getPayData(): String? {
        val charge = pingpp_obj?.charge
        return if(charge != null && charge !is JsonObject) {
            null
        } else {
            charge?.toString()
        }
    }
}
