/*
 * Fetches the selectable time slots for a progress and store, and submits the chosen slot, through
 * two POST endpoints. Both calls send their arguments as a map request body and hand the
 * Observable to quicklyTask with the caller's success and failure callbacks.
 */
package com.valneno.module.consult.forest.center

import com.valneno.module.consult.forest.center.bean.JDForestTimeConfirmResponse
import com.valneno.module.consult.forest.center.bean.JDForestTimeData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

class JDForestCenterTimeVM {

    /**
     * Created on first use, so JDNetwork is not touched until a request is made.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    interface Api {
        @POST("/capi/intake/timeTable/list")
        fun querySelectTime(@Body params: Map<String, String?>): Observable<JDResponse<JDForestTimeData>>

        @POST("/capi/intake/timeTable/select")
        fun confirmSelectTime(@Body params: Map<String, String?>): Observable<JDResponse<JDForestTimeConfirmResponse>>

    }

    fun querySelectTime(progressId: String?, storeId: String?, onSuccess: (JDForestTimeData) -> Unit, onFail: (Throwable) -> Unit) {
        val observable = api.querySelectTime(params = mapOf(
                "progressId" to progressId,
                "storeId" to storeId
        )).map {
            //时间格式化
            it.data?.dayList?.forEach {
                it.formatTimes()
            }
            it
        }

        quicklyTask(observable, onSuccess, onFail)
    }

    fun confirmTime(progressId: String?, timeId: String?,
                    onSuccess: (JDForestTimeConfirmResponse) -> Unit,
                    onFail: (Throwable) -> Unit) {
        val observable = api.confirmSelectTime(params = mapOf(
                "progressId" to progressId,
                "timeId" to timeId,
                "goodsType" to "forestIntake"
        ))

        quicklyTask(observable, onSuccess, onFail)
    }


}
