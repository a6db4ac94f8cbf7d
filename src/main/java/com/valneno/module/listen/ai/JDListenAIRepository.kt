/*
 * Wraps the hotline AI endpoints in a Retrofit interface created from JDNetwork. Its suspend calls
 * unwrap each JDResponse to its data. The prompt list is posted as a JSON map, and the agreement
 * and init calls are plain GETs that return JDListenAIIntroData.
 */
package com.valneno.module.listen.ai

import com.valneno.module.listen.ai.model.JDListenAIIntroData
import com.valneno.module.listen.ai.model.JDListenAIPromptData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

class JDListenAIRepository {

    @JvmSuppressWildcards
    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/hapi/v1/hotline/ai/system-prompt/page/list")
        suspend fun aiPromptList(@Body body: Map<String, Any>): JDResponse<JDListenAIPromptData>

        @GET("/hapi/v1/hotline/ai/agreement")
        suspend fun aiAgreement(): JDResponse<JDListenAIIntroData>

        @GET("/hapi/v1/hotline/ai/init")
        suspend fun aiInit(): JDResponse<JDListenAIIntroData>

    }

    private val api = JDNetwork.java().create(Api::class.java)

    /**
     * Requests ten entries per page, filtered with status 1. The !! throws NullPointerException
     * when the response carries no data, so callers get an exception rather than null.
     */
    suspend fun aiPromptList(current: Int) = api.aiPromptList(mapOf("current" to current,
        "pageSize" to 10,
        "status" to 1)).response().dataOrNull()!!

    suspend fun aiAgreement() = api.aiAgreement().response().dataOrNull()!!

    suspend fun aiInit() = api.aiInit().response().dataOrNull()!!
}
