/*
 * Fetches the links of a live room through a Retrofit POST. getLinks sends the room id as the JSON
 * body {"liveRoomId": roomId} and hands the resulting Observable to task together with the
 * caller's observer.
 */
package com.valneno.smileback.live.live.webMsgList

import com.valneno.smileback.live.live.liveRoom.model.LiveLinks
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDLiveWebMsgListVM {

    /**
     * Built lazily from JDNetwork.web() on the first getLinks call.
     */
    private val api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    fun getLinks(roomId: String, observer: JDObserver<LiveLinks>) {
        val map = HashMap<String, String>()
        map["liveRoomId"] = roomId

        api.getLinks(map).task(observer)
    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/enter/getLinks")
        fun getLinks(
            @Body map: Map<String, String>
        ): Observable<JDResponse<LiveLinks>>
    }
}
