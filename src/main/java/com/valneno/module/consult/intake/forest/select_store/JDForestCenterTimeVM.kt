/*
 * Wraps the two intake time-table requests: one lists the selectable times for a progress and
 * store, the other confirms one chosen time. Both build a JSON body from their nullable arguments,
 * get an Observable from the lazily created Retrofit Api, and pass it to quicklyTask, which hands
 * the result to onSuccess or the error to onFail.
 */
package com.valneno.module.consult.intake.forest.select_store

import com.valneno.module.consult.intake.forest.select_store.bean.JDForestTimeConfirmResponse
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestTimeData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

class JDForestCenterTimeVM {

    interface Api {

        //选定时间
        @POST("/capi/intake/timeTable/list")
        fun querySelectTime(@Body body: Map<String, String?>): Observable<JDResponse<JDForestTimeData>>

        //确认时间
        @POST("/capi/intake/timeTable/select")
        fun confirmSelectTime(@Body body: Map<String, String?>): Observable<JDResponse<JDForestTimeConfirmResponse>>

    }

    /**
     * Built on first request from JDNetwork's Retrofit instance and reused afterwards.
     */
    private val api: Api by lazy { JDNetwork.java().create(Api::class.java) }

    /**
     * 确定可选的时间
     * @param progressId 订单
     * @param storeId 门店ID
     * @param onSuccess
     * @param onFail
     */
    fun querySelectTime(progressId: String?, storeId: String?, onSuccess: (JDForestTimeData) -> Unit, onFail: (Throwable) -> Unit) {
        val params = mapOf(
            "progressId" to progressId,
            "storeId" to storeId
        )
        val ob = api.querySelectTime(params)
            .map { response ->
                val data = response.data
                // Runs inside map, so each day's times are already formatted when onSuccess
                // receives the data; a null data or dayList skips this.
                data?.dayList?.forEach {
                    it.formatTimes()
                }
                response
            }
        quicklyTask(ob, onSuccess, onFail)
    }

    /**
     * 确定具体的时间
     * @param progressId 订单
     * @param timeId 时间ID
     * @param onSuccess
     * @param onFail
     */
    fun confirmTime(progressId: String?, timeId: String?, onSuccess: (JDForestTimeConfirmResponse) -> Unit, onFail: (Throwable) -> Unit) {
        val params = mapOf(
            "progressId" to progressId,
            "timeId" to timeId,
            "goodsType" to "forestIntake",
        )
        val ob = api.confirmSelectTime(
            params
        )
        quicklyTask(ob, onSuccess, onFail)
    }

}
