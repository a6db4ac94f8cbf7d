/*
 * Fetches the intake types that can be selected from the backend through a Retrofit service. A
 * response that is not successful is turned into an exception, and a successful one returns its
 * data, which may be null.
 */
package com.valneno.module.consult.intake.list

import com.valneno.module.consult.intake.list.bean.JDConsultIntakeSelectData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class JDConsultIntakeRepository {

    /**
     * The Retrofit proxy is built on first use from JDNetwork's instance.
     */
    private val api: Api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    /**
     * When page_type is null, Retrofit leaves the query parameter out of the request.
     */
    suspend fun intakeSelect(page_type: String? = null): JDConsultIntakeSelectData? {
        val response = api.intakeSelect(page_type)
        // The exception keeps the response's code, message and data, so callers can inspect why
        // the request failed.
        if (!response.success()) {
            throw ApiResponseException(
                response.code(), response.message(),
                response.data()
            )
        }
        return response.data()
    }

    interface Api {

        /**
         * The path starts with a slash, so Retrofit resolves it against the host root and not the
         * base URL's path.
         */
        @GET("/capi/intake/type/select")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun intakeSelect(@Query("page_type") page_type: String?): JDResponse<JDConsultIntakeSelectData>

    }

}
