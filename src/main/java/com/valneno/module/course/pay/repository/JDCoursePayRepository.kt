/*
 * Wraps three backend calls: balance, payment channel list and instalment detail. Each one builds
 * its request, awaits the matching suspend method on api and unwraps the result through
 * response(...).dataOrNull()!!, so a null from dataOrNull() throws a NullPointerException instead
 * of being returned.
 */
package com.valneno.module.course.pay.repository

import com.valneno.module.course.pay.model.JDCoursePayBalanceData
import com.valneno.module.course.pay.model.JDPayChannelData
import com.valneno.module.course.pay.model.JDPayHuaBeiListData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

class JDCoursePayRepository {

    suspend fun balance(): JDCoursePayBalanceData = response(api.balance()).dataOrNull()!!

    suspend fun paymentList(
        category: String,
        price: Long,
        channelType: String? = null,
        productId: String? = null
    ): JDPayChannelData {
        // LinkedHashMap keeps the form fields in insertion order when the body is encoded.
        val map = LinkedHashMap<String, String>()
        map["category"] = category
        // The price goes out as its decimal string, e.g. 1999L becomes "1999".
        map["price"] = price.toString()
        // Optional filters are only sent when present
        if (!channelType.isNullOrEmpty()) {
            map["channelType"] = channelType
        }
        // Empty strings count as absent here too, so a productId of "" is dropped rather than sent
        // blank.
        if (!productId.isNullOrEmpty()) {
            map["productId"] = productId
        }
        return response(api.paymentList(map)).dataOrNull()!!
    }

    suspend fun hbFqDetail(thirdPayAmount: String): JDPayHuaBeiListData {
        // channelType is fixed to "course"; the amount is passed through exactly as the caller
        // formatted it.
        val map = mapOf("channelType" to "course", "thirdPayAmount" to thirdPayAmount)
        return response(api.hbFqDetail(map)).dataOrNull()!!
    }

    /**
     * Created once per repository instance during construction, before any of the suspend methods
     * can run.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    interface Api {

        @GET("/jcourse/v1/order/balance")
        suspend fun balance(): JDResponse<JDCoursePayBalanceData>

        @FormUrlEncoded
        @POST("/zapi/account/api/paymentList/v2")
        suspend fun paymentList(@FieldMap map: Map<String, String>): JDResponse<JDPayChannelData>

        @FormUrlEncoded
        @POST("/zapi/account/api/hbFqDetail")
        suspend fun hbFqDetail(@FieldMap map: Map<String, String>): JDResponse<JDPayHuaBeiListData>
    }

}
