/*
 * Gives coroutine callers the reception-center data and the expert/psychiatrist booking status
 * over two GET endpoints. Each wrapper unwraps the JDResponse the same way. When success() is
 * false it throws ApiResponseException carrying the code, message and data. Otherwise it returns
 * data() with !!, so a successful response with null data throws NullPointerException.
 */
package com.valneno.module.consult.intake.online.select_time.repository

import com.valneno.module.consult.center.room.bean.JDIntakeConsultRelationCheckData
import com.valneno.module.consult.intake.online.select_time.bean.JDIntakeCenterResponse
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException

import retrofit2.http.GET
import retrofit2.http.Query

class JDIntakeCenterRepository {

    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    interface Api {

        //接待中心页数据
        @GET("/capi/intake/center")
        suspend fun center(): JDResponse<JDIntakeCenterResponse>

        //获取预约状态
        @GET("/api/v1/experts/expert_and_psychiatrist_info")
        suspend fun consultantStatus(
            @Query("expertIds") expertIds: String?,
            @Query("psychiatristId") psychiatristId: String?
        ): JDResponse<JDIntakeConsultRelationCheckData>
    }

    /**
     * 接待中心页数据
     */
    suspend fun center(): JDIntakeCenterResponse {
        // apply returns the response itself, so data() is read only after the success check has
        // passed.
        return api.center().apply {
            if (!success())
                throw ApiResponseException(code(), message(), data())
        }.data()!!
    }

    /**
     * 获取预约状态
     */
    suspend fun consultantStatus(
        expertIds: String?, psychiatristId: String?
    ): JDIntakeConsultRelationCheckData {
        // Retrofit leaves out null @Query values, so either id may be omitted from the URL;
        // expertIds travels as one string.
        return api.consultantStatus(expertIds, psychiatristId).apply {
            if (!success())
                throw ApiResponseException(code(), message(), data())
        }.data()!!
    }
}
