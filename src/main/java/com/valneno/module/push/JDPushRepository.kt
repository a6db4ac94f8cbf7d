/*
 * Posts the push token to two cloud routes. pushBind sends it with type 1 to the create route, and
 * pushUnBind sends it to the destroy route. Each call hands its response to the caller's observer
 * through task.
 */
package com.valneno.module.push

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Ties the device's push token to the logged-in user on the server, and frees it on logout.
 */
class JDPushRepository {

    /**
     * The service is created on the first bind or unbind, from JDNetwork.cloud() rather than
     * JDNetwork.java().
     */
    private val api by lazy { JDNetwork.cloud().create(Api::class.java) }

    fun pushBind(token: String, observer: JDObserver<Any>) {
        task(api.create(mapOf("token" to token, "type" to 1)), observer)
    }

    fun pushUnBind(token: String, observer: JDObserver<Any>) {
        task(api.destroy(mapOf("token" to token)), observer)
    }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("push/app-token/create/v2")
        fun create(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("push/app-token/destroy/v2")
        fun destroy(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<JDResponse<Any>>
    }
}
