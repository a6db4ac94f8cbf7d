/*
 * Loads an intake plan and sends confirm or change actions for it, through a Retrofit interface
 * built from the shared network client. Each suspend method puts the progress id in a map sent as
 * the JSON body, throws ApiResponseException when the response reports failure, and otherwise
 * returns its data. Confirm and change post to one endpoint and differ only in operateType.
 */
package com.valneno.module.consult.intake.plan.repository

import com.valneno.module.consult.intake.plan.bean.JDIntakePlanData
import com.valneno.module.consult.intake.plan.bean.JDIntakePlanOperateData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDIntakePlanRepository {

    private val api: Api = JDNetwork.java().create(Api::class.java)


    suspend fun detail(progressId: String?): JDIntakePlanData {
        val params = mapOf(
            "progressId" to progressId,
        )
        val response = api.detail(params)
        // A failed response becomes one exception type carrying its code, message and data, so
        // callers catch one thing.
        if (response.success().not()) {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
        // A successful response with null data throws a NullPointerException here instead of
        // returning null.
        return response.data()!!
    }

    suspend fun confirm(progressId: String?): JDIntakePlanOperateData {
        val params = mapOf(
            "progressId" to progressId,
            "operateType" to 1, // 操作类型,确认：1    换一换：2
        )
        val response = api.operate(params)
        if (response.success().not()) {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
        return response.data()!!
    }

    suspend fun change(progressId: String?): JDIntakePlanOperateData {
        val params = mapOf(
            "progressId" to progressId,
            "operateType" to 2, // 操作类型,确认：1    换一换：2
        )
        val response = api.operate(params)
        if (response.success().not()) {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
        return response.data()!!
    }


    /**
     * Keeps Map<String, Any?> free of Java wildcard types, which Retrofit rejects in parameter
     * types.
     */
    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/mentalHealthCenter/programme/detailV2")
        suspend fun detail(@Body params: Map<String, Any?>): JDResponse<JDIntakePlanData?>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/mentalHealthCenter/programme/operate")
        suspend fun operate(@Body params: Map<String, Any?>): JDResponse<JDIntakePlanOperateData?>
    }
}
