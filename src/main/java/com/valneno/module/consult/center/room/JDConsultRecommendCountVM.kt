/*
 * Reports an entry to the consultant detail count endpoint as a fire-and-forget request. The
 * Retrofit interface is created lazily on first use.
 */
package com.valneno.module.consult.center.room

import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.io
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers

class JDConsultRecommendCountVM {

    private val api:Api by lazy {JDNetwork.java().create(Api::class.java)}

    fun enterCount() {
        // The request is retried up to twice after a failure, and the response body is ignored.
        api.enterCount().retry(2).io().subscribe()
    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/capi/consultation/consultants/detail/enterCount")
        fun enterCount(): Observable<Any>

    }

}
