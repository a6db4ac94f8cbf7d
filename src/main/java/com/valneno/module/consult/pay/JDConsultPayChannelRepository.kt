/*
 * Fetches payment channel data from the server by posting category, channel type and price as form
 * fields through a suspend Retrofit call.
 */
package com.valneno.module.consult.pay

import com.valneno.module.consult.pay.entity.JDPayChannelData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class JDConsultPayChannelRepository {

    private val javaApi = JDNetwork.java().create(Api::class.java)

    interface Api {
        @FormUrlEncoded
        @POST("/zapi/account/api/paymentList/v2")
        suspend fun paymentList(@FieldMap map: Map<String, String?>): JDResponse<JDPayChannelData>
    }

    suspend fun paymentList(category: String?, channelType: String?, price: Long): JDPayChannelData {
        val map = mapOf(
            "category" to category,
            "channelType" to channelType,
            "price" to price.toString()
        )
        // If the response has no data, the non-null assertion throws a NullPointerException, so
        // callers must handle that failure.
        return javaApi.paymentList(map).response().dataOrNull()!!
    }
}
