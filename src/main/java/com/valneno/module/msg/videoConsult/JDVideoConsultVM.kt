/*
 * Client-side view model for one video consultation room. It calls the server through two lazily
 * created Retrofit services (`api` from `JDNetwork.java()` and `lgApi` from `JDNetwork.lg()`) and
 * through the generic `ApiX` helper. `queryConsultInfo` fetches the room info together with the
 * SDK type and caches the status, participant ids, note and start time on the instance. The `is*`
 * getters read that cached status, and `commitConsultStart` and `finishConsult` overwrite it with
 * 2 and 3. `uploadProgress` reads the cached `consultantId` and status, so it gives fuller data
 * after a successful query.
 */
package com.valneno.module.msg.videoConsult

import com.valneno.module.common.JDCommonModule
import com.valneno.module.msg.videoConsult.model.JDMsgVideoSdkTypeData
import com.valneno.module.msg.videoConsult.model.JDMsgVideoSwTokenData
import com.valneno.module.msg.videoConsult.model.JDVideoConsultInfo
import com.valneno.module.msg.videoConsult.model.JDVideoConsultStartOrStopResult
import com.valneno.smileback.net.ApiX
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.extension.taskUi
import com.open.qskit.mvvm.core.UiStateCallbackFun
import com.open.qskit.mvvm.core.data
import com.open.qskit.mvvm.core.response
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

class JDVideoConsultVM {

    private val api: Api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    private val lgApi: Api by lazy {
        JDNetwork.lg().create(Api::class.java)
    }

    fun queryConsultInfo(
        roomId: String?,
        callback: (Boolean, JDVideoConsultInfo?, Throwable?) -> Unit
    ) {
        // A null or empty `roomId` returns without invoking the callback, so the caller gets no
        // response at all.
        if (roomId.isNullOrEmpty()) {
            return
        }
        // `onSuccess` copies the result into the instance state before calling back. In the shown
        // code, this is the only place `consultantId`, `visitorId`, `note`, `startTime` and `info`
        // are assigned.
        val observer = object : JDObserver<JDVideoConsultInfo>() {
            override fun onSuccess(result: JDVideoConsultInfo?) {
                info = result
                status = result?.status
                consultantId = result?.consultantId
                visitorId = result?.visitorId
                note = result?.note
                startTime = result?.startTime
                callback(true, result, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        }
        val params = mapOf("roomId" to roomId, "type" to "1")
        val queryRequest = api.query(params).response()
        val sdkTypeRequest = getSdkType(roomId)
        // `zipWith` waits for both requests and writes the SDK flags into the response data before
        // it reaches the observer. `openSwitch == true` turns null into false. An error in either
        // request makes `retry(3)` resubscribe both, which allows up to four attempts.
        queryRequest.zipWith(sdkTypeRequest) { resp, sdkType ->
            resp.data?.useSwSdk = sdkType.isSwSdk
            resp.data?.openSwitch = sdkType.openSwitch == true
            resp
        }.retry(3).task(observer)
    }

    fun switchSkd(roomId: String?, currentUseSw: Boolean, callback: UiStateCallbackFun<Boolean>.() -> Unit) {
        val url = "/capi/consultation/vedioCallOperation/reportVideoCallTrackingLog"
        // The type sent is the inverse of `currentUseSw`: true sends "0" and false sends "1".
        val params = mapOf("roomId" to roomId, "type" to (if (currentUseSw) "0" else "1"), "eventId" to "1")
        ApiX.post<Boolean>(url, params).data().taskUi(callback)
    }

    fun commitConsultStart(roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        // The status becomes 2, so `isConsulting` is true before the request is sent, whatever the
        // server later answers.
        status = 2
        val params = mapOf("operationType" to "1", "roomId" to roomId)
        // `map` turns a body whose `success` is not true into an error, so `retry(3)` repeats the
        // call. Nothing observes the final outcome.
        api.startOrStop(params).map {
            if (it.data?.success == true) {
                it
            } else {
                throw RuntimeException("网络异常,请重试")
            }
        }.retry(3).io().subscribe()
    }

    /**
     * The getters below read these codes: 1 not started, 2 consulting, 3 finished, 4 canceled. The
     * value is null until a query succeeds or a start/finish changes it.
     */
    private var status: Int? = null

    fun finishConsult(roomId: String?, callback: (Boolean, Throwable?) -> Unit) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        val params = mapOf("operationType" to "2", "roomId" to roomId)
        api.startOrStop(params).task(object :JDObserver<JDVideoConsultStartOrStopResult>(){
            override fun onSuccess(result: JDVideoConsultStartOrStopResult?) {
                // A null result or a `success` that is not true is reported as a failure with a
                // generic message, and the status is left as it was.
                if (result?.success == true) {
                    status = 3
                    callback(true,null)
                } else {
                    callback(false, RuntimeException("网络异常,请重试"))
                }
            }

            override fun onFail(error: Throwable) {
                callback(false,error)
            }
        })
    }

    fun onEnterRoom(roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        // `operationType` "1" marks entering the room; `onLeaveRoom` sends "2" to the same
        // endpoint.
        api.inOrOutRoom(mapOf("roomId" to roomId, "operationType" to "1")).io().subscribe()
    }

    fun onLeaveRoom(roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        api.inOrOutRoom(mapOf("roomId" to roomId, "operationType" to "2")).io().subscribe()
    }

    fun feedback(
        roomId: String?,
        isUser: Boolean,
        good: Boolean,
        tags: String,
        text: String,
        observer: JDObserver<Any>
    ) {
        // The city string is fetched from `lgApi` first, and the feedback is then posted through
        // `api`. An error in the first call ends the chain before anything is posted. Example:
        // `isUser` false and `good` true send `userType` 2 and `conversationQuality` 1.
        val obsv = lgApi.ipAddress().flatMap { ip ->
            val body = mapOf(
                "roomId" to roomId,
                "clientType" to "Android",
                "city" to ip.data,
                "userType" to if (isUser) 1 else 2,
                "conversationQuality" to if (good) 1 else 0,
                "question" to tags,
                "feedback" to text
            )
            api.feedback(body)
        }
        obsv.task(observer)
    }

    val isNotStart: Boolean get() = status == 1

    val isConsulting: Boolean get() = status == 2

    val isFinished: Boolean get() = status == 3

    val isCanceled: Boolean get() = status == 4

    /**
     * These two fields start as an empty string, not null, and become null only if a query result
     * lacks them.
     */
    var consultantId: String? = ""
        private set

    var visitorId: String? = ""
        private set

    var note: String? = null
    var startTime: Long? = null
    var info: JDVideoConsultInfo? = null

    /**
     * 上传进度
     * @param roomId
     * @param leave 是否为离开
     */
    fun uploadProgress(roomId: String?, leave: Boolean = false) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        // `consultantId` comes from the last query. `operationType` is added only when leaving:
        // "end" if the cached status is 3, otherwise "out".
        val params = mutableMapOf("roomId" to roomId, "consultantId" to consultantId)
        if (leave) {
            params["operationType"] = if (isFinished) "end" else "out"
        }
        // The app type picks the visitor or the consultant endpoint. Each report is retried twice,
        // which allows up to three attempts, with no result handling.
        if (JDCommonModule.isUserClientApp) {
            //访询者
            api.partVisitorVideoLog(params).retry(2).io().subscribe()
        } else {
            //咨询师
            api.partConsultantVideoLog(params).retry(2).io().subscribe()
        }
    }

    fun getSwToken(roomId: String?, uid: String?, callback: UiStateCallbackFun<JDMsgVideoSwTokenData>.() -> Unit) {
        val url = "/japi/v1/auth/getUserSigWithSw"
        val params = mapOf("channelName" to roomId, "uid" to uid)
        // `retry(2)` allows up to three attempts before the error reaches the callback.
        val observable = ApiX.get<JDMsgVideoSwTokenData>(url, params).data().retry(2)
        observable.taskUi(callback)
    }

    fun getSdkType(roomId: String?): Observable<JDMsgVideoSdkTypeData> {
        val url = "/capi/consultation/vedioCallOperation/getVideoCallTrackingLogType"
        //1咨询师 0访询者
        val params = mapOf("roomId" to roomId, "identify" to (if (!JDCommonModule.isUserClientApp) 1 else 0))
        return ApiX.get<JDMsgVideoSdkTypeData>(url, params).data()
    }

    @JvmSuppressWildcards
    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/vedioCallOperation/query")
        fun query(@Body params: Map<String, String>): Observable<JDResponse<JDVideoConsultInfo>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/vedioCallOperation/startOrStop")
        fun startOrStop(@Body params: Map<String, String>): Observable<JDResponse<JDVideoConsultStartOrStopResult>>

        /**
         * A GET whose string payload `feedback` sends as the "city" field.
         */
        @GET("/lg/common/local")
        fun ipAddress(): Observable<JDResponse<String>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/vedioCallOperation/createVideoEvaluation")
        fun feedback(@Body params: Map<String, Any?>): Observable<JDResponse<Any>>

        //出入房间
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/vedioCallOperation/inOrOutRoom")
        fun inOrOutRoom(@Body params: Map<String, String>): Observable<JDResponse<JDVideoConsultStartOrStopResult>>

        //访询者进度上报
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/vedioCallOperation/partVisitorVideoLog")
        fun partVisitorVideoLog(@Body params: Map<String, String?>): Observable<JDResponse<JDVideoConsultStartOrStopResult>>

        //咨询师进度上报
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/vedioCallOperation/partConsultantVideoLog")
        fun partConsultantVideoLog(@Body params: Map<String, String?>): Observable<JDResponse<JDVideoConsultStartOrStopResult>>
    }

}
