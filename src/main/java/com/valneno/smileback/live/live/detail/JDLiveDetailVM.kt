/*
 * Loads a live room's detail through a Retrofit POST and turns the response into the flat row list
 * that JDLiveDetailRvAdapter renders. liveDetail sends the room id and builds the rows and the
 * joined anchor names inside the Rx map step. It stores the result in detailInfo on success and
 * reports the outcome through the callback. getDetailInfo returns null until a call has succeeded.
 */
package com.valneno.smileback.live.live.detail

import com.valneno.smileback.live.live.detail.model.JDLiveDetailEntity
import com.valneno.smileback.live.live.detail.model.JDLiveInfoDetail
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDLiveDetailVM {

    /**
     * The Api is created on first use, so no instance exists until liveDetail runs.
     */
    private val api by lazy { JDNetwork.web().create(Api::class.java) }

    private var detailInfo: JDLiveInfoDetail? = null
    fun getDetailInfo() = detailInfo

    fun liveDetail(roomId: String, callback: (success: Boolean, message: String?) -> Unit) {
        api.liveDetail(mapOf("liveRoomId" to roomId))
            .map {
                val list = mutableListOf<JDLiveDetailEntity>()
                it.data?.let { info ->
                    list.add(JDLiveDetailEntity(it.data, null, null, 0))
                    info.liveDetailImgList?.forEach { img ->
                        list.add(JDLiveDetailEntity(null, null, img, 3))
                    }
                    if ((it.data?.relevantList?.size?:0) > 0) {
                        list.add(JDLiveDetailEntity(null, null, null, 1))
                        info.relevantList?.forEach { channel ->
                            list.add(JDLiveDetailEntity(null, channel, null, 2))
                        }
                    }
                    // Non-empty nicknames are joined with " & ". For example, A, null, B: index 0
                    // gives "A", index 1 is skipped, and index 2 gives "A & B".
                    var anchorName = ""
                    it.data?.anchors?.let { anchors ->
                       for (index in anchors.indices) {
                           val item = anchors[index]
                           if (!item.nickName.isNullOrEmpty()) {
                               anchorName = if (index > 0) {
                                   "$anchorName & ${item.nickName}"
                               } else {
                                   item.nickName.toString()
                               }
                           }
                       }
                    }
                    it.data?.anchorsName = anchorName
                    it.data?.showInList = list
                }
                // The same response object, now carrying showInList and anchorsName, is passed on
                // to the observer.
                it
            }
            .task(object: JDObserver<JDLiveInfoDetail>() {
                override fun onSuccess(data: JDLiveInfoDetail) {
                    // On success, detailInfo is stored before the callback fires, so a caller can
                    // read it from inside the callback.
                    detailInfo = data
                    callback.invoke(true, null)
                }

                override fun onFail(error: Throwable) {
                    callback.invoke(false, error.message)
                }

            })
    }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/enter/detail")
        fun liveDetail(@Body param: Map<String, String>): Observable<JDResponse<JDLiveInfoDetail>>
    }
}
