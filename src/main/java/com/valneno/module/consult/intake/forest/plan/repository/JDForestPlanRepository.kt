/*
 * Fetches one forest plan's detail by POSTing a JSON body that holds the progress id through a
 * Retrofit interface built from JDNetwork, turning an unsuccessful response into an
 * ApiResponseException and otherwise returning the payload.
 */
package com.valneno.module.consult.intake.forest.plan.repository

import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDForestPlanRepository {

    private val api: Api = JDNetwork.java().create(Api::class.java)

    suspend fun detail(progressId: String): JDIntakePlanData {
        val response = api.detail(mapOf("progressId" to progressId))
        // A failed response is rethrown with its code, message and data; a successful one with a
        // null payload still throws at the non-null assertion below.
        if (!response.success()) {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
        return response.data()!!
    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/forest/programme/detail")
        suspend fun detail(@Body params: Map<String, @JvmSuppressWildcards Any>): JDResponse<JDIntakePlanData>

    }

}
