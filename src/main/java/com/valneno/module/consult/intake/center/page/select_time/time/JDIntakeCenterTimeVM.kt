/*
 * Sends the three time-table requests for one progress: listing selectable days and times,
 * confirming a chosen time, and discuss. Each method builds a parameter map, calls the Retrofit
 * Api and hands the Observable to quicklyTask with the caller's success and failure callbacks.
 * Only the list call transforms its result before delivery.
 */
package com.valneno.module.consult.intake.center.page.select_time.time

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

    /**
     * The Api is created on the first request, not when this class is constructed.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    fun querySelectTime(
        progressId: String?,
        storeId: String?,
        onSuccess: (JDIntakeTimeData) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        api.querySelectTime(
            mapOf(
                "progressId" to progressId,
                "storeId" to storeId,
            )
        ).map {
            // This runs before onSuccess, so callers receive days on which formatTimes has already
            // run. When data or dayList is null, the step is skipped and the same response passes
            // through.
            it.data?.dayList?.forEach { day ->
                day.formatTimes()
            }
            it
        }.quicklyTask(onSuccess, onFail)
    }

    fun confirmTime(
        progressId: String?,
        timeId: String?,
        onSuccess: (JDIntakeTimeConfirmResponse) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // goodsType is fixed here; callers supply only progressId and timeId.
        api.confirmSelectTime(
            mapOf(
                "progressId" to progressId,
                "timeId" to timeId,
                "goodsType" to "intakeApply",
            )
        ).quicklyTask(onSuccess, onFail)
    }

    fun discuss(
        progressId: String?,
        onSuccess: (JDIntakeTimeDiscussResponse) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        api.discuss(
            mapOf(
                "progressId" to progressId
            )
        ).quicklyTask(onSuccess, onFail)
    }

    interface Api {
        @POST("/capi/intake/timeTable/list")
        fun querySelectTime(@Body params: Map<String, String?>): Observable<JDResponse<JDIntakeTimeData>>

        @POST("/capi/intake/timeTable/select")
        fun confirmSelectTime(@Body params: Map<String, String?>): Observable<JDResponse<JDIntakeTimeConfirmResponse>>

        /**
         * Unlike the other two calls, which send their map as the request body through the
         * configured converter, this one sends form-encoded fields.
         */
        @FormUrlEncoded
        @POST("/capi/intake/timeTable/discuss")
        fun discuss(@FieldMap params: Map<String, String?>): Observable<JDResponse<JDIntakeTimeDiscussResponse>>
    }
}
