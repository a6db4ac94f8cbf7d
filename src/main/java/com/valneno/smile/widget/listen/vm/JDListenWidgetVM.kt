/*
 * Fetches listen-widget data over Retrofit and hands the result to an observer supplied by the
 * caller. refresh is the only public entry point, and it calls only getUserWidgetsInfo.
 */
package com.valneno.smile.widget.listen.vm

import com.valneno.smile.widget.listen.model.JDListenCountBean
import com.valneno.smile.widget.listen.model.JDListenTimeData
import com.valneno.smile.widget.listen.model.JDListenWidgetBean
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST

class JDListenWidgetVM {

    /**
     * The proxy is built once, on first access, so JDNetwork is not touched until refresh first
     * runs.
     */
    private val javaApi by lazy { JDNetwork.java().create(Api::class.java) }

    fun refresh(observer: JDObserver<JDListenWidgetBean>) {
        javaApi.getUserWidgetsInfo().task(observer)
    }

    interface Api {
        /**
         * This relative path resolves under the base URL's path, while the leading-slash paths
         * below resolve from the host root.
         */
        @POST("listen/user/info")
        fun userInfo(): Observable<JDResponse<JDListenCountBean>>

        @GET("/hapi/v1/hotline/times/getServiceTimes")
        fun serviceTime(): Observable<JDResponse<JDListenTimeData>>

        @GET("/hapi/v1/hotline/user/getUserWidgetsInfo")
        fun getUserWidgetsInfo(): Observable<JDResponse<JDListenWidgetBean>>
    }
}
