/*
 * Holds the intake ventricle screen's network calls, all declared on one Retrofit interface that
 * is created lazily against two network configurations, JDNetwork.java() and JDNetwork.po(). Most
 * calls pass their stream and the caller's callback to quicklyTask2. checkTimeAndStatus subscribes
 * itself, with io().main(), and foldOrOpen sends its request without a callback.
 * getConsultantTimeInfo zips the time and status requests and folds the time data into the status
 * result. The only mutable state is hasCount, which stops heartRoomCount from sending again after
 * one successful count on the same instance.
 */
package com.valneno.module.consult.intake.center.page.ventricle

import com.valneno.module.consult.detail.bean.JDConsultantCheckData
import com.valneno.module.consult.detail.bean.JDConsultantDetailTimeData
import com.valneno.module.consult.detail.bean.JDConsultantStatusData
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

class JDIntakeVentricleVM {

    /**
     * Retrofit interface; each method maps to one endpoint, and the Map parameters become the
     * query string or the JSON body.
     */
    interface Api {

        @GET("/api/v1/experts/{id}/status")
        fun statusData(@Path("id") id: String): Observable<JDResponse<JDConsultantStatusData>>

        @GET("/api/v1/reservation_times")
        fun timeData(@Query("expert_id") id: String): Observable<JDResponse<JDConsultantDetailTimeData>>

        /**
         * Unlike the others, this returns the data type directly rather than wrapped in
         * JDResponse, so no success flag is checked on it here.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/release/counseling/record/new")
        fun checkTimeAndStatus(@QueryMap map: Map<String, String?>): Observable<JDConsultantCheckData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/mentalHealthCenter/foldOrOpen")
        fun foldOrOpen(@Body body: Map<String, String?>): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/mentalHealthCenter/startJourney")
        fun startJourney(@Body body: Map<String, String?>): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/mentalHealthCenter/heartRoomCount")
        fun heartRoomCount(@Body body: Map<String, String?>): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/vedioCallOperation/query")
        fun queryVideoRoomInfo(@Body body: Map<String, String?>): Observable<JDResponse<JDIntakeVentricleData.VideoRoomInfo>>

    }

    private val api: Api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    /**
     * Only checkTimeAndStatus uses this instance; every other call goes through api.
     */
    private val poApi: Api by lazy {
        JDNetwork.po().create(Api::class.java)
    }

    /**
     * Stays false until a heartRoomCount request reports success.
     */
    private var hasCount: Boolean = false

    fun getConsultantTimeInfo(
        id: String,
        callback: (success: Boolean, statusData: JDConsultantStatusData?, error: Throwable?) -> Unit
    ) {
        val timeObservable = api.timeData(id)
        val statusObservable = api.statusData(id)
        // zip emits only once both requests have emitted, and an error from either one, or an
        // exception thrown in the function, ends the stream as an error.
        val zip = Observable.zip(
            timeObservable, statusObservable,
            BiFunction<JDResponse<JDConsultantDetailTimeData>, JDResponse<JDConsultantStatusData>, JDResponse<JDConsultantStatusData>> { timeData, statusData ->
                run {
                    // A failed status response always fails the whole call, while a failed time
                    // response matters only when open_time is true.
                    if (!statusData.success) {
                        throw Throwable("请求失败，请重试")
                    }
                    // Example: if open_time is true and counseling_type supports video but not
                    // offline, covertTime gets (true, false); if it supports both or neither, it
                    // gets (false, false).
                    if (statusData.data?.open_time == true) {
                        if (!timeData.success) throw Throwable("请求失败，请重试")
                        statusData.data?.timeData = timeData.data
                        // A null counseling_type counts as unsupported. Flags: video only,
                        // offline only.
                        val supportVideo = statusData.data?.counseling_type?.isSupportVideo()
                            ?: false
                        val supportOffline = statusData.data?.counseling_type?.isSupportOffline()
                            ?: false
                        statusData.data?.timeData?.covertTime(
                            supportVideo && !supportOffline,
                            supportOffline && !supportVideo
                        )
                    }
                    // The status response is returned with the time data attached, so the callback
                    // receives only the status type.
                    statusData
                }
            })

        quicklyTask2(zip, callback)
    }

    fun checkTimeAndStatus(
        consultantId: String, timeId: String?,
        onSuccess: (data: JDConsultantCheckData) -> Unit,
        onFail: (e: Throwable) -> Unit
    ) {
        val params = mutableMapOf<String, String?>()
        params["expert_id"] = consultantId
        // A null timeId is left out of the map.
        if (timeId != null) params["time_id"] = timeId
        // Each emitted item goes to onSuccess and any error goes to onFail; completion triggers no
        // callback.
        poApi.checkTimeAndStatus(params).io().main().subscribe(object : Observer<JDConsultantCheckData> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: JDConsultantCheckData) {
                onSuccess(t)
            }

            override fun onError(e: Throwable) {
                onFail(e)
            }

            override fun onComplete() {}

        })
    }

    fun foldOrOpen(show: Boolean, progressId: String?) {
        val params = mutableMapOf<String, String?>()
        // show true sends "1" and false sends "2"; a null progressId is still put in the map as a
        // null value.
        params["operateType"] = if (show) "1" else "2"
        params["progressId"] = progressId
        // The request runs on the io scheduler, and its result is never delivered to the caller.
        api.foldOrOpen(params).io().subscribe()
    }

    fun startJourney(progressId: String?, callback: (success: Boolean, data: Any?, error: Throwable?) -> Unit) {
        val params = mutableMapOf<String, String?>()
        params["progressId"] = progressId
        quicklyTask2(api.startJourney(params), callback)
    }

    fun heartRoomCount(progressId: String?) {
        // After one success, later calls return here without a request; until then, each call
        // sends its own request.
        if (hasCount) {
            return
        }
        val params = mutableMapOf<String, String?>()
        params["progressId"] = progressId
        // Only success changes state, so a failed count is tried again on the next call.
        quicklyTask2(api.heartRoomCount(params)) { success, _, _ ->
            if (success) {
                hasCount = true
            }
        }
    }

    fun queryVideoRoomInfo(
        orderId: String?,
        callback: (success: Boolean, data: JDIntakeVentricleData.VideoRoomInfo?, error: Throwable?) -> Unit
    ) {
        val params = mutableMapOf<String, String?>()
        // orderId may be null; the map is passed as the body unchanged, and the result goes
        // straight to the caller's callback.
        params["orderId"] = orderId
        quicklyTask2(
            api.queryVideoRoomInfo(params),
            callback
        )
    }


}
