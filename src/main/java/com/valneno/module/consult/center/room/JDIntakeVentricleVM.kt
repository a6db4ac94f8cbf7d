/*
 * Sends consultant and counseling-room requests through Retrofit interfaces that return RxJava
 * Observables, and hands the results to callbacks. A status lookup is chained with an optional
 * reservation-time lookup, and the time data is attached to the status object before it is
 * delivered. The booking check chooses one of two network clients from the settlement type.
 * Fold/open actions are reported without waiting for the result. Room counts stop being sent once
 * a count request has succeeded on this instance.
 */
package com.valneno.module.consult.center.room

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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

class JDIntakeVentricleVM {

    /**
     * One interface serves two clients; each relative path resolves against the base of the client
     * that created it.
     */
    interface Api {
        @GET("/mapi/consultant/experts/{id}/status")
        fun statusData(@Path("id") id: String): Observable<JDResponse<JDConsultantStatusData>>

        @GET("/mapi/consultant/experts/reservationTimes")
        fun timeData(
            @Query("expert_id") id: String,
            @Query("type_id") type_id: String?
        ): Observable<JDResponse<JDConsultantDetailTimeData>>

        @GET("/mapi/counseling/record/new")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun checkTimeAndStatus4Self(@QueryMap body: Map<String, String?>): Observable<JDConsultantCheckData>

        @GET("/release/counseling/record/new")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun checkTimeAndStatus(@QueryMap body: Map<String, String?>): Observable<JDConsultantCheckData>

        @POST("/capi/mentalHealthCenter/foldOrOpen")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun foldOrOpen(@Body body: Map<String, String?>): Observable<JDResponse<Any?>>

        @POST("/capi/mentalHealthCenter/heartRoomCount")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun heartRoomCount(@Body body: Map<String, String?>): Observable<JDResponse<Any?>>
    }

    /**
     * Created lazily from JDNetwork.java(); used by every call except the settleType 1 check.
     */
    private val api by lazy {
        JDNetwork.java().create(Api::class.java)
    }
    /**
     * Created lazily from JDNetwork.po(); only checkTimeAndStatus with settleType 1 uses it.
     */
    private val poApi by lazy {
        JDNetwork.po().create(Api::class.java)
    }

    fun getConsultantTimeInfo(
        id: String,
        settleType: Int?,
        callback: (Boolean, JDConsultantStatusData?, Throwable?) -> Unit
    ) {
        // Throwing inside flatMap turns a failed status response into an error for the whole
        // chain.
        val task = api.statusData(id).flatMap {
            if (!it.success) {
                throw RuntimeException(it.message)
            }
            // Reservation times are fetched only when open_time is true; a false or null value
            // makes the status response pass through unchanged at the final Observable.just.
            if (it.data?.open_time == true) {
                val timeData = api.timeData(id, it.data?.counseling_type?.user)
                // zipWith pairs the single status emission with the time response, so the result
                // is still the status response, now carrying timeData.
                return@flatMap Observable.just(it).zipWith(timeData) { statusResponse: JDResponse<JDConsultantStatusData>, timeResponse: JDResponse<JDConsultantDetailTimeData> ->
                    if (!timeResponse.success) {
                        throw RuntimeException(timeResponse.message)
                    }
                    statusResponse.data?.timeData = timeResponse.data
                    val isSupportVideo =
                        statusResponse.data?.counseling_type?.isSupportVideo() ?: false
                    // Only one true flag is passed on: video true and offline false gives
                    // covertTime(true, false), while both true gives (false, false).
                    val isSupportOffline =
                        statusResponse.data?.counseling_type?.isSupportOffline() ?: false
                    // Flags: video only, offline only
                    statusResponse.data?.timeData?.covertTime(
                        isSupportVideo && !isSupportOffline,
                        isSupportOffline && !isSupportVideo
                    )
                    statusResponse
                }
            }
            Observable.just(it)
        }
        task.quicklyTask2(callback)
    }

    /**
     * Set only after a successful heartRoomCount, so later calls return early.
     */
    private var hasCount = false

    fun checkTimeAndStatus(
        consultantId: String,
        settleType: Int?,
        timeId: String?,
        onSuccess: (JDConsultantCheckData) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // A null timeId is dropped, leaving only expert_id in the query.
        val params = mapOf(
            "expert_id" to consultantId,
            "time_id" to timeId,
        ).filterValues { it != null }
        // settleType 1 calls poApi's release path; any other value, including null, calls api's
        // mapi path.
        val task = if (settleType == 1) {
            poApi.checkTimeAndStatus(params)
        } else {
            api.checkTimeAndStatus4Self(params)
        }
        // Each emission is passed to onSuccess and any error to onFail, both delivered through
        // main().
        task.io().main().subscribe(
            object : Observer<JDConsultantCheckData> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: JDConsultantCheckData) {
                    onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    onFail(e)
                }
            }
        )
    }

    fun foldOrOpen(show: Boolean, progressId: String?) {
        val task = api.foldOrOpen(
            mapOf(
                "operateType" to if (show) "1" else "2",
                "progressId" to progressId
            )
        )
        // The result is not observed; errors are ignored.
        task.io().subscribe({ }, { })
    }

    fun heartRoomCount(progressId: String?) {
        // A request that is still in flight has not set the flag yet, so a second call made before
        // it succeeds still sends a request.
        if (hasCount) {
            return
        }
        api.heartRoomCount(
            mapOf(
                "progressId" to progressId
            )
        ).quicklyTask2 { success, _, _ ->
            if (success) {
                hasCount = true
            }
        }
    }
}
