/*
 * Sends a progress id as a JSON body to a single POST endpoint and returns the unwrapped payload.
 * Any response that does not report success becomes an ApiResponseException carrying its code,
 * message and data.
 */
package com.valneno.module.consult.intake.mine.repository

import com.valneno.module.consult.intake.mine.bean.JDIntakeCenterMineData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDIntakeCenterMineRepository {
    interface Api {
        @Headers(
            value = [
                "Content-type:application/json;charset=UTF-8"
            ]
        )
        @POST("/capi/mentalHealthCenter/myInfo")
        suspend fun detail(@Body params: Map<String, String>): JDResponse<JDIntakeCenterMineData>
    }

    /**
     * Built on the first detail call, so creating a repository does no Retrofit setup.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    suspend fun detail(progressId: String): JDIntakeCenterMineData = with(api) {
        val params = mapOf("progressId" to progressId)
        val response = detail(params)
        // A successful response with null data throws NullPointerException from the assertion, not
        // ApiResponseException.
        if (response.success()) response.data()!!
        else throw ApiResponseException(response.code(), response.message(), response.data())
    }
}
