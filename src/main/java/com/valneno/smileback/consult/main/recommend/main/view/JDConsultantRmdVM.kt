/*
 * Loads a consultant recommendation result, then fills in the returned list in place with live
 * price, reservation status and follow state, reporting each step through caller callbacks.
 * refresh hands the raw data to its first callback, then starts a status query (only when ids are
 * present) and one follow query per consultant. These run separately, so status and follow
 * callbacks may arrive in any order after the first one. Network services and the follow helper
 * are created lazily on first use.
 */
package com.valneno.smileback.consult.main.recommend.main.view

import com.valneno.smileback.consult.filterList.model.JDConsultListItemStatus
import com.valneno.smileback.consult.main.JDConsultantApi
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantCommitAnswerInfo
import com.valneno.smileback.consult.main.recommend.main.model.JDConsultantRmdData
import com.valneno.smileback.consult.main.recommend.main.model.RecommendVos
import com.valneno.smileback.home.JDFollowVM
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

class JDConsultantRmdVM {

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/consultants/recommend/answer/onlySave")
        fun uploadAnswer(@Body answerInfo: JDConstantCommitAnswerInfo): Observable<JDResponse<JDConsultantRmdData>>

        @GET("/capi/consultation/consultants/recommend/result")
        fun rmdInfo(): Observable<JDResponse<JDConsultantRmdData>>
    }

    private val api by lazy { JDNetwork.web().create(Api::class.java) }

    private val followVM by lazy { JDFollowVM() }

    private val consultantInfoApi by lazy { JDNetwork.web().create(JDConsultantApi::class.java) }

    ///拉取推荐结果
    fun refresh(
        callback: (JDConsultantRmdData?) -> Unit,
        statusCallback: () -> Unit,
        followStatusCallBack: (RecommendVos) -> Unit
    ) {
        task(api.rmdInfo(), object : JDObserver<JDConsultantRmdData>() {

            override fun onSuccess(data: JDConsultantRmdData?) {
                // Runs before any enrichment, so the caller gets objects whose price, status and
                // follow fields change later; the later callbacks are the signal to redraw.
                callback(data)
                ///拉取咨询师状态信息
                if (!data?.recommendListVos.isNullOrEmpty()) {
                    if (!data?.ids.isNullOrEmpty()) {
                        // Passes the same list instances the caller already holds, so updates land
                        // on the objects shown.
                        queryConsultantStatus(data?.recommendListVos, data?.ids, statusCallback)
                    }
                    queryFollowStatus(data?.recommendListVos, followStatusCallBack)
                }
            }

            override fun onFail(error: Throwable) {
                // On failure only a null result is reported; no status or follow query starts.
                callback(null)
            }
        })
    }

    ///查询咨询师当前状态
    fun queryConsultantStatus(
        consultants: List<RecommendVos>?,
        ids: String?,
        callback: () -> Unit
    ) {
        // Repeats refresh's check because this method is public and may be called on its own.
        if (consultants.isNullOrEmpty() || ids.isNullOrEmpty()) {
            return
        }
        task(consultantInfoApi.status(ids), object : QSObserver<JDResponse<Map<String, JDConsultListItemStatus>>>() {
            override fun onResponse(response: JDResponse<Map<String, JDConsultListItemStatus>>) {
                val data = response.data
                if (!data.isNullOrEmpty()) {
                    consultants?.let {
                        for (vos in it) {
                            // Statuses are keyed by consultant id; consultants missing from the
                            // map keep their old values.
                            val status = data[vos.id]
                            if (status != null) {
                                // Price is scaled down by 100, e.g. 19900 becomes 199.
                                vos.consultationPrice = status.price / 100
                                vos.status = status.reservation_status
                            }
                        }
                    }
                }
                // Called even when the map is empty; onFail is empty, so a failed request never
                // triggers the callback.
                callback()
            }

            override fun onFail(error: Throwable) {}
        })
    }

    //查询所以的关注状态
    fun queryFollowStatus(consultants: List<RecommendVos>?, callback: (RecommendVos) -> Unit) {
        if (consultants.isNullOrEmpty()) return
        for (vos in consultants) {
            // One request per consultant; the callback fires only for entries whose follow flag
            // actually changed.
            followVM.queryConsultantFollowStatus(vos.id) {
                if (it != vos.isFollowed) {
                    vos.isFollowed = it
                    callback(vos)
                }
            }
        }
    }

    ///切换关注状态
    fun changeFollowStatus(vo: RecommendVos, callback: (succeed: Boolean, msg: String) -> Unit) {
        // Passes the current flag; vo.isFollowed is not updated here.
        followVM.changeConsultantFollowStatus(
            vo.id,
            vo.isFollowed,
            callback
        )
    }

    ///退出时调用-保存答案
    fun uploadAnswerForExit(answerInfo: JDConstantCommitAnswerInfo) {
        // Subscribed with no handlers, so the response is discarded.
        io(api.uploadAnswer(answerInfo)).subscribe()
    }
}
