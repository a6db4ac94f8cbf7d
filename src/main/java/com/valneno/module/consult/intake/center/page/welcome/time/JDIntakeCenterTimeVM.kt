/*
 * Wraps three intake timetable endpoints behind a lazily built Retrofit interface. Each public
 * method puts its arguments into a string map and calls one endpoint. The resulting Observable
 * goes to quicklyTask with the caller's success and failure callbacks. Only the list query changes
 * the response, formatting each day's times before the callback runs.
 */
package com.valneno.module.consult.intake.center.page.welcome.time

import com.valneno.module.consult.intake.center.bean.JDIntakeTimeConfirmResponse
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeData
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDiscussResponse
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class JDIntakeCenterTimeVM {

    interface Api {
        @POST("/capi/intake/timeTable/select")
        fun confirmSelectTime(@Body params: Map<String, String?>): Observable<JDResponse<JDIntakeTimeConfirmResponse>>

        @POST("/capi/intake/timeTable/list")
        fun querySelectTime(@Body params: Map<String, String?>): Observable<JDResponse<JDIntakeTimeData>>

        @FormUrlEncoded
        @POST("/capi/intake/timeTable/discuss")
        fun discuss(@FieldMap params: Map<String, String?>): Observable<JDResponse<JDIntakeTimeDiscussResponse>>
    }

    /**
     * Built on the first request, then reused for the life of this object.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    fun querySelectTime(
        progressId: String?,
        storeId: String?,
        onSuccess: (JDIntakeTimeData?) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // Null arguments go into the map unchanged.
        val params = HashMap<String, String?>()
        params["progressId"] = progressId
        params["storeId"] = storeId

        // The map step changes the day objects in place and passes on the same response. If data
        // or dayList is null, the formatting is skipped.
        api.querySelectTime(params)
            .map {
                // 格式化每天的时间段
                val data = it.data
                data?.dayList?.forEach { day -> day.formatTimes() }
                it
            }
            .quicklyTask(onSuccess, onFail)
    }

    /**
     * timeId	    时间表id
     */
    fun confirmTime(
        progressId: String?,
        timeId: String?,
        onSuccess: (JDIntakeTimeConfirmResponse?) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        val params = HashMap<String, String?>()
        params["progressId"] = progressId
        params["timeId"] = timeId
        // Every confirmation sends the fixed goodsType intakeApply alongside the chosen timetable
        // id.
        params["goodsType"] = "intakeApply"

        api.confirmSelectTime(params).quicklyTask(onSuccess, onFail)
    }

    fun discuss(
        progressId: String?,
        onSuccess: (JDIntakeTimeDiscussResponse?) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        val params = HashMap<String, String?>()
        params["progressId"] = progressId
        // Unlike the other two calls, discuss sends its parameters as form-encoded fields, not as
        // a request body.
        api.discuss(params).quicklyTask(onSuccess, onFail)
    }
}
