/*
 * Turns two JSON POST endpoints of the cloud network client into plain callbacks. Each method
 * starts its request through task with a QSObserver. onResponse reports success with the payload,
 * and onFail reports failure with the throwable and a null payload. The Retrofit Api is built
 * lazily from JDNetwork.cloud() on first use and then shared by both methods.
 */
package com.valneno.smileback.user.listen.examiner.setting

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.call.model.CallInfo
import com.valneno.smileback.user.listen.examiner.setting.model.JDExamCount
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDListenExaminerSettingVM {

    private val api: Api by lazy { JDNetwork.cloud().create(Api::class.java) }

    fun number(callback: ((success: Boolean, count: Int?, throwable: Throwable?) -> Unit)) {
        task(api.number(), object : QSObserver<JDResponse<JDExamCount>>() {
            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }

            override fun onResponse(response: JDResponse<JDExamCount>) {
                // Missing data or a missing count is reported as 0, so a success never passes a
                // null count.
                callback(true, response.data?.count ?: 0, null)
            }
        })
    }

    /**
     * listenerId is sent only when it is non-null and non-empty; the default empty string leaves
     * it out, as in the fragment's call.
     */
    fun exam(listenerId: String? = "", callback: ((success: Boolean, info: CallInfo?, throwable: Throwable?) -> Unit)) {
        val params = mutableMapOf<String, Any>()
        if (!listenerId.isNullOrEmpty()) {
            params["listenerId"] = listenerId!!
        }
        // Added to every exam request, whether or not listenerId is present.
        params["callerSdkType"] = 3
        task(api.exam(params), object : QSObserver<JDResponse<CallInfo>>() {
            override fun onResponse(response: JDResponse<CallInfo>) {
                // The data can be null even on success; it is passed on unchanged for the caller
                // to check.
                callback(true, response.data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    interface Api {

        @POST("listen/examiner/count")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun number(): Observable<JDResponse<JDExamCount>>

        @POST("listen/examiner/exam")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun exam(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<JDResponse<CallInfo>>
    }
}
