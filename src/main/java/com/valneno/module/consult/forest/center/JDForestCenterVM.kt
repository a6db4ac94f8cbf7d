/*
 * Loads the intake status check and the center page data, caching each successful result in a
 * read-only property before forwarding the outcome. isSelectedTime reads the cache that
 * checkStatus fills, so it reports false until a check has succeeded. center also computes
 * currentWorkIndex on the response before caching it.
 */
package com.valneno.module.consult.forest.center

import com.valneno.module.consult.forest.center.bean.JDForestCenterCheckResponse
import com.valneno.module.consult.forest.center.bean.JDForestCenterResponse
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2

import io.reactivex.Observable

import retrofit2.http.GET

class JDForestCenterVM {


    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    /**
     * Set only when checkStatus succeeds; a failed call keeps the previous value.
     */
    var welcomeData: JDForestCenterCheckResponse? = null
        private set

    interface Api {
        @GET("/capi/intake/forest/interviewTime/check?intakeType=2")
        fun checkStatus(): Observable<JDResponse<JDForestCenterCheckResponse>>

        @GET(" /capi/intake/center?intakeType=2")
        fun center(): Observable<JDResponse<JDForestCenterResponse>>
    }

    /**
     * True only when the cached check has a non-empty forestInterviewTime; null welcomeData gives
     * false.
     */
    fun isSelectedTime() = !welcomeData?.forestInterviewTime.isNullOrEmpty()

    fun checkStatus(welcomeDataCallback: (Boolean, JDForestCenterCheckResponse?, Throwable?) -> Unit) {
        quicklyTask2(api.checkStatus()) { r, w, t ->
            if (r) {
                welcomeData = w
            }

            welcomeDataCallback.invoke(r, w, t)
        }
    }

    var centerData: JDForestCenterResponse? = null
        private set

    fun center(centerDataCallback: (Boolean, JDForestCenterResponse?, Throwable?) -> Unit) {

        val observable = api.center().map {
            if (it.data?.centerData?.workList != null) {
                // Walking from the start, unlocked items with status 2 are skipped, the first
                // other unlocked item wins, the last item wins if reached unlocked, and the first
                // item whose unlock is not true selects its predecessor, or 0. Example: [unlocked
                // 2, unlocked 2, locked] gives 1; an empty list keeps 0.
                it.data?.centerData!!.currentWorkIndex = 0
                for ((index, item) in it.data?.centerData!!.workList!!.withIndex()) {
                    if (item.unlock == true) {

                        if (index == it.data?.centerData!!.workList!!.size - 1) {
                            it.data?.centerData!!.currentWorkIndex = index
                            break
                        }

                        if (item.status != null && item.status == 2) {
                            continue
                        } else {
                            it.data?.centerData!!.currentWorkIndex = index
                            break
                        }
                    } else {
                        if (index > 0) {
                            it.data?.centerData!!.currentWorkIndex = index - 1
                            break
                        } else {
                            it.data?.centerData!!.currentWorkIndex = 0
                            break
                        }
                    }
                }
            }
            return@map it
        }

        quicklyTask2(observable) { r, w, t ->
            if (r) {
                centerData = w
            }

            centerDataCallback.invoke(r, w, t)
        }
    }
}
