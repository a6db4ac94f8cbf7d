/*
 * Loads an intake plan and confirms or changes it through a Retrofit interface, posting each
 * request as a JSON map keyed by progressId. confirm and change hit the same operate endpoint and
 * differ only in operateType, 1 versus 2. When the response reports failure, every method throws
 * ApiResponseException carrying the code, message and data. Otherwise it unwraps data with !!, so
 * a successful response with null data ends in a NullPointerException.
 */
package com.valneno.module.consult.intake.online.plan.repository

import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanOperateData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDIntakePlanRepository {

    /**
     * Built once per repository instance from the shared network client.
     */
    private val api: Api = JDNetwork.java().create(Api::class.java)

    suspend fun detail(progressId: String?): JDIntakePlanData {
        val body: Map<String, Any?> = mapOf("progressId" to progressId)
        val response = api.detail(body)
        if (!response.success()) {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
        return response.data()!!
    }

    suspend fun confirm(progressId: String?): JDIntakePlanOperateData {
        val body = mapOf(
            "progressId" to progressId,
            "operateType" to 1
        )
        val response = api.operate(body)
        if (!response.success()) {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
        return response.data()!!
    }

    suspend fun change(progressId: String?): JDIntakePlanOperateData {
        val body = mapOf(
            "progressId" to progressId,
            "operateType" to 2
        )
        val response = api.operate(body)
        if (!response.success()) {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
        return response.data()!!
    }

    /**
     * Keeps Map<String, Any?> as a plain Map<String, Object> in Java signatures, without wildcard
     * types, so Retrofit can resolve the body parameter type.
     */
    @JvmSuppressWildcards
    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/mentalHealthCenter/programme/detailV2")
        suspend fun detail(@Body body: Map<String, Any?>): JDResponse<JDIntakePlanData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/mentalHealthCenter/programme/operate")
        suspend fun operate(@Body body: Map<String, Any?>): JDResponse<JDIntakePlanOperateData>
    }
}
