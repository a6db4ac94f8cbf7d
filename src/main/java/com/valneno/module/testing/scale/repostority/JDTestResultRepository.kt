/*
 * Loads a test report and checks a test's status through a lazily created Retrofit interface from
 * JDNetwork. Each suspend method unwraps the JDResponse with response().dataOrNull(), handing
 * callers the data or null.
 */
package com.valneno.module.testing.scale.repostority

import com.valneno.module.testing.scale.bean.JDTestResultData
import com.valneno.module.testing.scale.bean.JDTestStatusData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

// 获取测评结果
class JDTestResultRepository {
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    /**
     * Every entry in the map becomes its own query parameter, so the caller chooses which report
     * parameters to send.
     */
    suspend fun getReport(map: Map<String, String>) =
        api.getReport(map).response().dataOrNull()

    /**
     * Unlike the status check in JDTestQuestionsRepository, this one sends no order_id and only
     * passes the user and product as query parameters.
     */
    suspend fun checkStatus(
        testId: String,
        user_id: String,
        product_id: String,
    ) = api.checkStatus(testId, user_id, product_id).response().dataOrNull()

    interface Api {
        @GET("/xlcp/v1/testing/report")
        suspend fun getReport(@QueryMap map: Map<String, String>): JDResponse<JDTestResultData>

        @GET("/xlcp/v1/testing/{id}/status")
        suspend fun checkStatus(
            @Path("id") id: String,
            @Query("user_id") user_id: String,
            @Query("product_id") product_id: String,
        ): JDResponse<JDTestStatusData>

    }


}
