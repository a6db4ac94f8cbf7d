/*
 * Wraps two cart payment endpoints behind a Retrofit interface built from JDNetwork, unwrapping
 * each JDResponse to its data.
 */
package com.valneno.module.course.shopcart.viewmodel

import com.valneno.module.course.pay.model.JDCoursePayBalanceData
import com.valneno.module.course.shopcart.model.JDCourseShopCartPayDetailData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

class JDCourseShopCartPayRepository {
    private val api = JDNetwork.java().create(Api::class.java)

    /**
     * Posts the JSON body {"order_page": 0}; a response with no data makes the !! throw, so the
     * failure surfaces to the caller.
     */
    suspend fun shopCartBuyDetail(): JDCourseShopCartPayDetailData {
        val map= mapOf<String, Any>(
                Pair("order_page",0)
        )
        return api.shopCartBuyDetail(map).response().dataOrNull()!!
    }

    suspend fun balance(): JDCoursePayBalanceData {
        return api.balance().response().dataOrNull()!!
    }

    /**
     * Keeps Map<String, Any> free of wildcard types in the generated Java signature, as Retrofit
     * needs for the body parameter.
     */
    @JvmSuppressWildcards
    interface Api {

        @POST("jcourse/v2/course/order/price")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun shopCartBuyDetail(@Body map:Map<String, Any>): JDResponse<JDCourseShopCartPayDetailData>

        @GET("/jcourse/v1/order/balance")
        suspend fun balance(): JDResponse<JDCoursePayBalanceData>

    }
}
