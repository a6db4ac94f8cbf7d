/*
 * Fetches the first-assessment page from a POST endpoint sent as JSON and unwraps the response
 * envelope, turning a failed response into an exception.
 */
package com.valneno.module.consult.center.first_assess

import com.valneno.module.consult.center.first_assess.bean.JDConsultFirstAssessData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException

import retrofit2.http.Headers
import retrofit2.http.POST

class JDConsultFirstAssessRepository {

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/intake/firstTimeAssessmentPage")
        suspend fun firstAssess(): JDResponse<JDConsultFirstAssessData>

    }

    /**
     * The Retrofit service is built on first use, not when the repository is created.
     */
    private val api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    suspend fun firstAssess():JDConsultFirstAssessData {
        val response = api.firstAssess()
        // A failed response becomes an ApiResponseException with its code, message and data, so
        // this method returns data only from a successful response.
        if (!response.success()) {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
        return response.data()
    }

}
