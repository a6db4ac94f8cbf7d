/*
 * Sends a user's favourite-status change to the server as a JSON POST whose body is a string map
 * built from the caller's arguments. The Retrofit observable and the caller's JDObserver are
 * passed together to task, and results reach the caller only through that observer.
 */
package com.valneno.smileback.home

import com.valneno.smileback.home.main.host.model.JDHomeStatusChangeResult
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDFavouritesVM {

    /**
     * The Retrofit proxy is built from JDNetwork.web() on first use, not when the class is
     * constructed.
     */
    private val api by lazy { JDNetwork.web().create(Api::class.java) }
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/favourites/submit/status")
        fun favouritesChange(@Body params: Map<String, String?>): Observable<JDResponse<JDHomeStatusChangeResult>>
    }

    /**
     * 提交收藏状态变更，favorableId 为空或 type 为空时不请求
     */
    fun requestChangeFavouritesStatus(
        event: String,
        eventType: String,
        favorableId: String?,
        type: Int?,
        observer: JDObserver<JDHomeStatusChangeResult>
    ) {
        if (favorableId.isNullOrEmpty() || type == null) return
        val params = mutableMapOf<String, String?>()
        params["event"] = event
        params["eventType"] = eventType
        params["favorableId"] = favorableId
        // The body map holds only strings, so the numeric type is sent as text: for example, 2
        // becomes "2".
        params["type"] = type.toString()

        task(api.favouritesChange(params), observer)
    }
}
