/*
 * Fetches consultant recommendations and then fills in each returned item's reservation status,
 * price and follow state on the same objects. refresh passes the raw data to its caller first. If
 * the list has items, it then starts the status lookup (only when ids are present) and the
 * per-item follow lookups, without waiting between them. The status lookup signals once, when it
 * has finished. Each follow lookup signals with the single item whose state changed, so callers
 * should redraw from the shared RecommendVos instances.
 */
package com.valneno.module.consult.recommend.main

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
    private val api: Api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    private val consultantInfoApi: JDConsultantApi by lazy {
        JDNetwork.web().create(JDConsultantApi::class.java)
    }

    private val followVM: JDFollowVM by lazy {
        JDFollowVM()
    }

    fun refresh(
        callback: (JDConsultantRmdData?) -> Unit,
        statusCallback: () -> Unit,
        followStatusCallBack: (RecommendVos) -> Unit,
    ) {
        api.rmdInfo().task(object : JDObserver<JDConsultantRmdData>() {
            override fun onSuccess(response: JDConsultantRmdData?) {
                // The caller sees the data before any status or follow state is filled in; later
                // callbacks report those updates.
                callback.invoke(response)
                if (response?.recommendListVos.isNullOrEmpty()) return
                if (!response?.ids.isNullOrEmpty()) {
                    queryConsultantStatus(response?.recommendListVos, response?.ids, statusCallback)
                }
                queryFollowStatus(response?.recommendListVos, followStatusCallBack)
            }

            override fun onFail(throwable: Throwable) {
                callback.invoke(null)
            }
        })
    }

    fun queryConsultantStatus(
        consultants: List<RecommendVos>?,
        ids: String?,
        callback: () -> Unit,
    ) {
        if (consultants.isNullOrEmpty() || ids.isNullOrEmpty()) return
        consultantInfoApi.status(ids).task(object : QSObserver<JDResponse<Map<String, JDConsultListItemStatus>>>() {
            override fun onResponse(response: JDResponse<Map<String, JDConsultListItemStatus>>) {
                val data = response.data
                if (!data.isNullOrEmpty()) {
                    consultants.forEach {
                        data[it.id]?.let { status ->
                            it.consultationPrice = (status.price ?: 0) / 100
                            it.status = status.reservation_status
                        }
                    }
                }
                // This runs even when the map is empty or matches no id, so callers can redraw
                // either way.
                callback.invoke()
            }

            // On failure the callback is not invoked and items keep their previous status and
            // price.
            override fun onFail(error: Throwable) {}
        })
    }

    fun queryFollowStatus(
        consultants: List<RecommendVos>?,
        callback: (RecommendVos) -> Unit,
    ) {
        if (consultants.isNullOrEmpty()) return
        consultants.forEach { vos ->
            followVM.queryConsultantFollowStatus(vos.id) {
                // The callback fires only when the state differs, once for each changed item.
                if (it != vos.isFollowed) {
                    vos.isFollowed = it
                    callback.invoke(vos)
                }
            }
        }
    }

    fun changeFollowStatus(vo: RecommendVos, callback: (Boolean, String?) -> Unit) {
        // The item's current isFollowed is passed unchanged; vo is not modified here.
        followVM.changeConsultantFollowStatus(vo.id, vo.isFollowed, callback)
    }

    interface Api {
        @GET("/capi/consultation/consultants/recommend/result?moduleName=recommendNew")
        fun rmdInfo(): Observable<JDResponse<JDConsultantRmdData>>
    }
}
