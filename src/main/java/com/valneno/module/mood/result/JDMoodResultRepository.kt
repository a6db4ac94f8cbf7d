/*
 * Wraps two calls on a Retrofit interface created from JDNetwork. One fetches consultants filtered
 * by two scope values; the other posts a request that closes recommendations.
 */
package com.valneno.module.mood.result

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDMoodResultRepository {

    private val api = JDNetwork.java().create(Api::class.java)

    /**
     * Always requests page 1 with a page size of 3, and the !! throws if the response carries no
     * data.
     */
    suspend fun list(intakeExpertScopeReal: String?, intakeExpertScopePsychology: String?) = api.list(1, 3, intakeExpertScopeReal, intakeExpertScopePsychology).response().dataOrNull()!!

    suspend fun close() {
        // The response is unwrapped, but its result is discarded.
        api.close().response()
    }

    interface Api {

        @GET("/capi/consultation/consultants/selfList")
        suspend fun list(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("intakeExpertScopeReal") intakeExpertScopeReal: String?, @Query("intakeExpertScopePsychology") intakeExpertScopePsychology: String?): JDResponse<JDMoodResultConsultantData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/mood/v2/closeRecommended")
        suspend fun close(): JDResponse<Any>

    }

}
