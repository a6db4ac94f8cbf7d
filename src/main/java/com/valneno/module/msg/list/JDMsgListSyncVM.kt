/*
 * Sends a one-off POST carrying the app type through a Retrofit service that is built lazily on
 * first use, and ignores the response.
 */
package com.valneno.module.msg.list

import com.valneno.module.common.JDCommonModule
import com.valneno.module.msg.list.model.JDMsgSyncResult
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.io
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDMsgListSyncVM {

    private val api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    fun sysAllUpd() {
        // The server receives "0" when this is the user client app and "1" for any other build.
        val map = mapOf("appType" to if (JDCommonModule.isUserClientApp) "0" else "1")
        api.sysAllUpd(map).io().subscribe()
    }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/push/api/sysAllUpd")
        fun sysAllUpd(@Body map: Map<String, String>): Observable<JDMsgSyncResult>
    }

}
