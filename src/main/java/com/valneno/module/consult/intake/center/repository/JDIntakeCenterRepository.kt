/*
 * Wraps two Retrofit GET endpoints of the intake center in suspend functions that unwrap the
 * JDResponse envelope. On success the payload is returned; otherwise an ApiResponseException
 * carrying the response code, message and data is thrown to the caller.
 */
package com.valneno.module.consult.intake.center.repository

import com.valneno.module.consult.intake.center.bean.JDIntakeCenterResponse
import com.valneno.module.consult.intake.center.bean.JDIntakeConsultRelationCheckData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.GET
import retrofit2.http.Query

class JDIntakeCenterRepository {

    /**
     * Created on first use from the shared JDNetwork Retrofit instance, so the proxy is built once
     * per repository.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    interface Api {

        @GET(" /capi/intake/center")
        suspend fun center(): JDResponse<JDIntakeCenterResponse>

        /**
         * Retrofit leaves a null expertIds or psychiatristId out of the query string.
         */
        @GET("/api/v1/experts/expert_and_psychiatrist_info")
        suspend fun consultantStatus(
            @Query("expertIds") expertIds: String?,
            @Query("psychiatristId") psychiatristId: String?
        ): JDResponse<JDIntakeConsultRelationCheckData>

    }

    suspend fun center(): JDIntakeCenterResponse {
        val response = api.center()
        // If success() is true but data() is null, the !! throws a NullPointerException rather
        // than an ApiResponseException.
        return if (response.success()) response.data()!! else {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
    }

    suspend fun consultantStatus(
        expertIds: String?,
        psychiatristId: String?
    ): JDIntakeConsultRelationCheckData {
        val response = api.consultantStatus(expertIds, psychiatristId)
        return if (response.success()) response.data()!! else {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
    }

}
