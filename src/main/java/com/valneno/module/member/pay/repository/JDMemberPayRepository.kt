/*
 * Wraps the membership purchase HTTP calls: reading the membership settings, listing pay channels,
 * placing an order and querying its status. Each method calls a Retrofit Api built from
 * JDNetwork.java(). The first three methods unwrap the JDResponse envelope with
 * response().dataOrNull() and then force it non-null, so a reply without data throws a
 * NullPointerException to the calling coroutine. queryOrderStatus returns the raw response body as
 * it comes.
 */
package com.valneno.module.member.pay.repository

import com.valneno.module.consult.intake.pay.bean.JDOrderStatusResult
import com.valneno.module.consult.intake.pay.bean.JDPayBaseData
import com.valneno.module.member.pay.model.JDMemberOrderData
import com.valneno.module.member.pay.model.JDMemberPayData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDMemberPayRepository {

    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun detail(): JDMemberPayData = api.detail().response().dataOrNull()!!

    /**
     * Pay channels for a membership and the wallet balance.
     */
    suspend fun paymentList(): JDPayBaseData = api.paymentList("member").response().dataOrNull()!!

    /**
     * Places the order; amounts in fen, cashAmount paid from the wallet, thirdAmount by thirdChannel.
     */
    suspend fun order(memberType: String, thirdChannel: String, totalAmount: Long, cashAmount: Long, thirdAmount: Long): JDMemberOrderData {
        // The keys are the JSON field names the order endpoint receives, and the Long amounts are
        // sent as numbers.
        val body = mapOf(
            "memberType" to memberType,
            "thirdChannel" to thirdChannel,
            "totalAmount" to totalAmount,
            "cashAmount" to cashAmount,
            "thirdAmount" to thirdAmount
        )
        return api.order(body).response().dataOrNull()!!
    }

    /**
     * Not wrapped in JDResponse, like the other order status queries.
     */
    suspend fun queryOrderStatus(orderId: String): JDOrderStatusResult = api.queryOrderStatus(mapOf("requestId" to orderId))

    interface Api {

        @GET("/vapi/member/setting")
        suspend fun detail(): JDResponse<JDMemberPayData>

        // With no leading slash this path resolves against the base URL's path, while the paths
        // that start with a slash resolve from the host root.
        @POST("zapi/account/api/paymentList")
        suspend fun paymentList(@Query("channelType") channelType: String): JDResponse<JDPayBaseData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/vapi/member/order/place")
        suspend fun order(@Body body: Map<String, @JvmSuppressWildcards Any>): JDResponse<JDMemberOrderData>

        // The order id is sent under the key "requestId".
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/dapi/order/api/status")
        suspend fun queryOrderStatus(@Body map: Map<String, String>): JDOrderStatusResult

    }
}
