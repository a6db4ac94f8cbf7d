/*
 * Loads the recommendation result and then enriches its consultant list in place. refresh first
 * hands the data to the caller. If there are consultants, it then requests their price and
 * reservation status using the ids string, and their follow status one by one. Both requests
 * mutate the same RecommendVos objects the caller already holds, and the status or follow callback
 * tells the caller to redraw. Follow state is read and changed through one lazily created
 * JDFollowVM.
 */
package com.valneno.module.consult.recommend.main.view

import com.valneno.module.consult.JDConsultantApi
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.module.consult.search.model.JDConsultListItemStatus
import com.valneno.smileback.home.JDFollowVM
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import io.reactivex.Observable
import retrofit2.http.GET

class JDConsultantRmdVM {

    private val api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    private val consultantInfoApi by lazy {
        JDNetwork.web().create(JDConsultantApi::class.java)
    }


    private val followVM by lazy {
        JDFollowVM()
    }

    fun refresh(
        callback: (JDConsultantRmdData?) -> Unit,
        statusCallback: () -> Unit,
        followStatusCallBack: (RecommendVos) -> Unit
    ) {
        api.rmdInfo().task(object : JDObserver<JDConsultantRmdData>() {
            override fun onSuccess(data: JDConsultantRmdData?) {
                // The caller gets the basic data first. The later callbacks only signal that these
                // same objects have changed.
                callback(data)
                // Without consultants, no status or follow request is made.
                if (data?.recommendListVos.isNullOrEmpty()) return
                if (!data?.ids.isNullOrEmpty()) {
                    queryConsultantStatus(data?.recommendListVos, data?.ids, statusCallback)
                }
                queryFollowStatus(data?.recommendListVos, followStatusCallBack)
            }

            override fun onFail(error: Throwable) {
                // A failure is reported as null data, and the status and follow callbacks then
                // never fire.
                callback(null)
            }
        })
    }

    fun queryConsultantStatus(
        consultants: List<RecommendVos>?,
        ids: String?,
        callback: () -> Unit
    ) {

        // Both the list and the ids string are required; if either is missing, nothing is
        // requested.
        if (consultants.isNullOrEmpty() || ids.isNullOrEmpty()) {
            return
        }

        consultantInfoApi.status(ids).task(
            object : QSObserver<JDResponse<Map<String, JDConsultListItemStatus>>>() {
                override fun onResponse(response: JDResponse<Map<String, JDConsultListItemStatus>>) {
                    val statusMap = response.data
                    if (!statusMap.isNullOrEmpty()) {
                        consultants.forEach { vo ->
                            val status = statusMap[vo.id]
                            if (status != null) {
                                // The price becomes the integer quotient by 100, so 12950 gives
                                // 129, and a missing price gives 0.
                                vo.consultationPrice = (status.price ?: 0) / 100
                                vo.status = status.reservation_status
                            }
                        }
                    }
                    // Called on every successful response, even when the map is empty or no id
                    // matched.
                    callback.invoke()
                }

                // A failure is silent: the callback is not called and the objects stay unchanged.
                override fun onFail(error: Throwable) {}
            })
    }

    fun queryFollowStatus(consultants: List<RecommendVos>?, callback: (RecommendVos) -> Unit) {
        if (consultants.isNullOrEmpty()) return
        // One follow query is made per consultant. The callback fires only for consultants whose
        // follow state actually changed, so unchanged entries cause no redraw.
        consultants.forEach { vo ->
            followVM.queryConsultantFollowStatus(vo.id) { bool ->
                if (bool != vo.isFollowed) {//判断是否有变化
                    vo.isFollowed = bool!!
                    callback.invoke(vo)
                }
            }
        }
    }

    fun changeFollowStatus(vo: RecommendVos, callback: (Boolean, String?) -> Unit) {
        // The id and current follow state go to JDFollowVM, and its result is passed unchanged to
        // the callback.
        followVM.changeConsultantFollowStatus(vo.id, vo.isFollowed, callback)
    }


    /**
     * Retrofit service for the recommendation result endpoint; the response is wrapped in
     * JDResponse.
     */
    interface Api {
        @GET("/capi/consultation/consultants/recommend/result")
        fun rmdInfo(): Observable<JDResponse<JDConsultantRmdData>>

    }
}
