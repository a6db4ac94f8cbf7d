/*
 * Requests the share host from the operations endpoint and hands the unwrapped response data to
 * the caller's callback through the `task` extension, which JDShare uses to cache the host.
 */
package com.valneno.module.common.share

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.data
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.POST

object JDShareRepository {
    interface Api {
        @POST("/jops/operation/v1/activity/shareUrl")
        fun getShareHost(): Observable<JDResponse<JDShareHost>>
    }

    private val api = JDNetwork.java().create(Api::class.java)

    fun getShareHost(callback: (host: JDShareHost) -> Unit) {
        api.getShareHost().data().task { data -> callback(data) }
    }
}
