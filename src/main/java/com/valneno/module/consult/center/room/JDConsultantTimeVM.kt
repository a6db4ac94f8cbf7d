/*
 * Loads a consultant's booking status, and fetches the available times only when that status
 * reports open_time. It also checks a chosen time slot against the consultant's status. Both paths
 * use the lazily created Api. The status and time responses are zipped, so callers get one
 * JDConsultantStatusData with timeData attached. The check reports through separate success and
 * failure callbacks.
 */
package com.valneno.module.consult.center.room

import android.annotation.SuppressLint
import com.valneno.module.consult.detail.bean.JDConsultantCheckData
import com.valneno.module.consult.detail.bean.JDConsultantDetailTimeData
import com.valneno.module.consult.detail.bean.JDConsultantStatusData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.open.qskit.extension.io
import com.open.qskit.extension.main

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

class JDConsultantTimeVM {

    @SuppressLint("CheckResult")
    fun getConsultantTimeInfo(
        id: String, callback: (Boolean, JDConsultantStatusData?, Throwable?) -> Unit
    ) {
        // 请求状态,结合时间数据请求
        api.statusData(id).flatMap { statusData ->
            if (!statusData.success) throw  RuntimeException(statusData.message)
            // The time request needs counseling_type's user value as type_id, so it can only start
            // after the status arrives.
            if (statusData.data?.open_time == true) {
                val timeDataService = api.timeData(id, statusData.data?.counseling_type?.user)
                val statusDataService = Observable.just(statusData)
                // Observable.just emits once, so zip yields a single merged response once the time
                // request emits. A throw inside the zipper becomes an error in the stream.
                statusDataService.zipWith(
                    timeDataService,
                    BiFunction<JDResponse<JDConsultantStatusData>, JDResponse<JDConsultantDetailTimeData>, JDResponse<JDConsultantStatusData>> { statusData, timeData ->
                        if (!timeData.success) throw  RuntimeException(timeData.message)
                        statusData.data?.timeData = timeData.data
                        // The flags are exclusive: the first is true only for video without
                        // offline, and the second only for offline without video. Supporting both
                        // or neither passes false, false.
                        statusData.data?.timeData?.covertTime(
                            statusData.data?.counseling_type?.isSupportVideo() == true && statusData.data?.counseling_type?.isSupportOffline() != true,
                            statusData.data?.counseling_type?.isSupportOffline() == true && statusData.data?.counseling_type?.isSupportVideo() != true,
                        )
                        statusData
                    })
            } else {
                // When open_time is false or missing, the status passes through and no time
                // request is made.
                Observable.just(statusData)
            }
        }.quicklyTask2(callback)
    }

    fun checkTimeAndStatus(
        consultantId: String,
        timeId: String?,
        onSuccess: (JDConsultantCheckData) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // filterValues drops a null time_id, so the query then carries only expert_id, e.g.
        // {expert_id=42}.
        api.checkTimeAndStatus(mapOf("expert_id" to consultantId, "time_id" to timeId).filterValues { it != null })
            .io().main().subscribe(object : Observer<JDConsultantCheckData> {
                // The Disposable is discarded, so this call keeps no handle to the subscription.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: JDConsultantCheckData) {
                    onSuccess.invoke(response)
                }

                override fun onError(e: Throwable) {
                    onFail.invoke(e)
                }

                override fun onComplete() {
                }

            })
    }

    interface Api {
        /**
         * 检查预约时间和咨询师状态
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/mapi/counseling/record/new")
        fun checkTimeAndStatus(@QueryMap body: Map<String, String?>): Observable<JDConsultantCheckData>

        /**
         * 咨询师状态
         */
        @GET("/mapi/consultant/experts/{id}/status")
        fun statusData(@Path("id") id: String): Observable<JDResponse<JDConsultantStatusData>>

        /**
         * 可约时间列表
         */
        @GET("/mapi/consultant/experts/reservationTimes")
        fun timeData(
            @Query("expert_id") id: String, @Query("type_id") typeId: String?
        ): Observable<JDResponse<JDConsultantDetailTimeData>>
    }

    /**
     * Built on first use via JDNetwork.java() and reused by both request methods.
     */
    private val api by lazy {
        JDNetwork.java().create(Api::class.java)
    }
}
