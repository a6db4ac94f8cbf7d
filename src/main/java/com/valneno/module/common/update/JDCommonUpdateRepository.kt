/*
 * Asks the server whether a newer app version exists. It builds a body with the client type, an
 * app name chosen by the module's user-client flag, the current version name and, when present,
 * the user id. It posts that body as JSON and passes the observable and observer to task().
 */
package com.valneno.module.common.update

import com.valneno.module.common.JDCommonModule
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.QSApp
import com.open.qskit.extension.task

import io.reactivex.Observable

import java.util.LinkedHashMap

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDCommonUpdateRepository {

    private val api = JDNetwork.java().create(Api::class.java)

    fun version(userId: String?, observer: JDObserver<JDCommonUpdate>) {
        // LinkedHashMap keeps the fields in insertion order in the serialized body.
        val map = LinkedHashMap<String, String>()
        map["client_type"] = "android"
        map["app_name"] = if (JDCommonModule.isUserClientApp) "jdxl" else "consultation"
        map["app_version"] = QSApp.getAppVersionName()
        // A null or blank id is left out of the request entirely rather than sent empty.
        if (!userId.isNullOrBlank()) {
            map["user_id"] = userId
        }
        task(api.version(map), observer)
    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/japi/v2/app/start")
        fun version(@Body body: Map<String, String>): Observable<JDResponse<JDCommonUpdate>>
    }
}
