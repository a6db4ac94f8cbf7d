/*
 * Fetches the detail of one plan, keyed by its progress id, through a Retrofit service built from
 * JDNetwork. It sends the id as a JSON body and either returns the payload or throws.
 */
package com.valneno.module.consult.forest.plan.repository

import com.valneno.module.consult.intake.plan.bean.JDIntakePlanData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDForestPlanRepository {

    /**
     * The Retrofit proxy is created once for each repository instance, when that instance is
     * constructed.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/forest/programme/detail")
        suspend fun detail(@Body body: Map<String, Any>): JDResponse<JDIntakePlanData>
    }

    // 获取方案详情
    suspend fun detail(progressId: String): JDIntakePlanData {
        val body = mapOf(
            "progressId" to progressId,
        )
        val response = api.detail(body)
        // On success the payload is asserted non-null. On failure, the code, message and payload
        // are wrapped in ApiResponseException for the caller to handle.
        if (response.success()) return response.data()!!
        throw ApiResponseException(response.code(), response.message(), response.data())
    }

}
