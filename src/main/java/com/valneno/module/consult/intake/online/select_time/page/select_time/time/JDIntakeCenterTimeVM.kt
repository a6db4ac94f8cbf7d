/*
 * Wraps three intake time-table endpoints, which list slots, confirm a slot and "discuss" (再议),
 * behind callback-style methods. Each method builds a string map from its arguments, calls the
 * lazily created Retrofit proxy, and passes the resulting Observable to quicklyTask with the
 * caller's success and failure callbacks. Only the slot query changes the response: it formats
 * each day's times before delivery. The class keeps no state besides the shared proxy.
 */
package com.valneno.module.consult.intake.online.select_time.page.select_time.time

import com.valneno.module.consult.intake.online.select_time.bean.JDIntakeTimeConfirmResponse
import com.valneno.module.consult.intake.online.select_time.bean.JDIntakeTimeData
import com.valneno.module.consult.intake.online.select_time.bean.JDIntakeTimeDiscussResponse
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class JDIntakeCenterTimeVM {

    /**
     * Created on first use from JDNetwork.java() and then reused by all three calls.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    interface Api {

        //查询选时段数据
        @POST("/capi/intake/timeTable/list")
        fun querySelectTime(@Body params: Map<String, String?>): Observable<JDResponse<JDIntakeTimeData>>

        //确认选时段
        @POST("/capi/intake/timeTable/select")
        fun confirmSelectTime(@Body params: Map<String, String?>): Observable<JDResponse<JDIntakeTimeConfirmResponse>>

        //再议
        @FormUrlEncoded
        @POST("/capi/intake/timeTable/discuss")
        fun discuss(@FieldMap params: Map<String, String?>): Observable<JDResponse<JDIntakeTimeDiscussResponse>>

    }

    fun querySelectTime(
        progressId: String?,
        storeId: String?,
        onSuccess: ((JDIntakeTimeData?) -> Unit),
        onFail: ((Throwable) -> Unit)
    ) {
        api.querySelectTime(
            mapOf("progressId" to progressId, "storeId" to storeId)
        ).map {
            // Formats each day in place before onSuccess sees the data; a null data or dayList
            // skips this step without failing.
            it.data?.dayList?.forEach { data -> data.formatTimes() }
            // Returns the same response object, so quicklyTask receives the days already
            // formatted.
            it
        }.quicklyTask(onSuccess, onFail)
    }

    /**
     * 确认时间
     */
    fun confirmTime(
        progressId: String?,
        timeId: String?,
        onSuccess: ((JDIntakeTimeConfirmResponse?) -> Unit),
        onFail: ((Throwable) -> Unit)
    ) {
        // goodsType is always "intakeApply"; progressId and timeId go into the map even when null.
        api.confirmSelectTime(
            mapOf("progressId" to progressId, "timeId" to timeId, "goodsType" to "intakeApply")
        ).quicklyTask(onSuccess, onFail)
    }

    fun discuss(
        progressId: String?,
        onSuccess: ((JDIntakeTimeDiscussResponse?) -> Unit),
        onFail: ((Throwable) -> Unit)
    ) {
        api.discuss(
            mapOf("progressId" to progressId)
        ).quicklyTask(onSuccess,onFail)
    }
}
