/*
 * Holds the Retrofit interface for the user's live-list POST endpoint. myLiveList sends the page
 * number as a string in a JSON body and passes the resulting Observable to task with the caller's
 * observer.
 */
package com.valneno.smileback.live.myLive

import com.valneno.smileback.live.live.model.JDMyLiveData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 我的直播vm
 */
class JDMyLiveVM {

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/userCenter/myLive")
        fun myLiveList(@Body map: Map<String, String>): Observable<JDResponse<JDMyLiveData>>
    }

    /**
     * The service is created from JDNetwork.web() on first use and reused afterwards.
     */
    private val api: Api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    /**
     * 直播列表接口
     */
    fun myLiveList(page: Int, observer: JDObserver<JDMyLiveData>) {
        val map = mutableMapOf<String, String>()
        // The page goes in as text, so page 2 is sent as "2".
        map["page"] = page.toString()
        api.myLiveList(map).task(observer)
    }

}
