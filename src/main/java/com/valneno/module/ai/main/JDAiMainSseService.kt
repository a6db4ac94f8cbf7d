package com.valneno.module.ai.main

import com.valneno.smileback.net.JDResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * AI chat calls on the app's own server; sendMessage answers with a server-sent event stream.
 */
interface JDAiMainSseService {

    @Streaming
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    suspend fun sendMessage(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ResponseBody>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    suspend fun stopSend(@Url url: String, @Body body: Map<String, String>): JDResponse<Unit>

    /**
     * data is true when the text holds sensitive content.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/gapi/v1/chat/check")
    suspend fun checkMessage(@Body body: Map<String, String?>): JDResponse<Boolean>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/gapi/v1/chat/report")
    suspend fun reportMessage(@Body body: Map<String, @JvmSuppressWildcards Any?>): JDResponse<Any>
}
