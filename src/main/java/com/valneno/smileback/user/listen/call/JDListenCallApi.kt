/*
 * Builds and sends the hotline call requests: starting, recalling, updating and ending a
 * conversation, fetching a video token, and opening or reporting on an AI room. Each public method
 * checks its inputs and shapes a JSON body. It then passes the Retrofit Observable from the nested
 * Api interface to the task helper, together with the caller's observer or callback. Conversation
 * requests go through the cloud client and AI requests through the java client. Both clients are
 * created lazily on first use and then reused.
 */
package com.valneno.smileback.user.listen.call

import com.valneno.module.listen.main.model.JDListenCallAIData
import com.valneno.module.msg.videoConsult.model.JDMsgVideoSwTokenData
import com.valneno.smileback.net.ApiX
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.call.model.CallInfo
import com.valneno.smileback.user.listen.call.model.JDListenCallParams
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.task
import com.open.qskit.extension.taskUi
import com.open.qskit.mvvm.core.UiStateCallbackFun
import com.open.qskit.mvvm.core.data

import io.reactivex.Observable
import io.reactivex.Observer

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

object JDListenCallApi {

    /**
     * Created on first access and cached, so the client is only built once a conversation request
     * is made.
     */
    private val api by lazy { JDNetwork.cloud().create(Api::class.java) }

    fun call(listenerId: String?, tab: Int?, utmMap: Map<String, String>? = null, observer: Observer<JDResponse<CallInfo>>) {
        // A missing listener or tab ends the method silently and the observer is never notified,
        // so callers get no callback in that case.
        if (listenerId.isNullOrEmpty() || (tab == null)) {
            return
        }
        val params = JDListenCallParams()
        params.listenerId = listenerId
        params.callerSdkType = 3
        params.tab = tab
        // Every tracking key is always sent; an absent map or key becomes an empty string instead
        // of being left out of the body.
        params.utm_campaign = utmMap?.get("utm_campaign") ?: ""
        params.utm_source = utmMap?.get("utm_source") ?: ""
        params.utm_medium = utmMap?.get("utm_medium") ?: ""
        params.utm_term = utmMap?.get("utm_term") ?: ""
        params.utm_content = utmMap?.get("utm_content") ?: ""

        params.jdxl_utm_campaign = utmMap?.get("jdxl_utm_campaign") ?: ""
        params.jdxl_utm_source = utmMap?.get("jdxl_utm_source") ?: ""
        params.jdxl_utm_medium = utmMap?.get("jdxl_utm_medium") ?: ""
        params.jdxl_utm_term = utmMap?.get("jdxl_utm_term") ?: ""
        params.jdxl_utm_content = utmMap?.get("jdxl_utm_content") ?: ""
        task(api.call(params), observer)
    }

    /**
     * Lets Java callers use JDListenCallApi.recall directly, without going through INSTANCE.
     */
    @JvmStatic
    fun recall(recordId: String?, observer: Observer<JDResponse<CallInfo>>) {
        if (recordId.isNullOrEmpty()) {
            return
        }
        // Sends the same callerSdkType value that call sets on its params.
        task(api.recall(mapOf("recordId" to recordId, "callerSdkType" to 3)), observer)
    }

    /**
     * Generates a Java overload that takes no observer argument.
     */
    @JvmOverloads
    fun update(command: String?, callId: String?, observer: Observer<JDResponse<CallInfo>>? = null) {
        if (command.isNullOrEmpty()) {
            return
        }
        if (callId.isNullOrEmpty()) {
            return
        }
        // retry(2) resubscribes on error, so the update is attempted up to three times before an
        // error reaches the subscriber.
        val observable = api.update(mapOf("command" to command, "callId" to callId, "receiverSdkType" to 3)).retry(2)
        if (observer != null) {
            task(observable, observer)
        } else {
            // Without an observer the request still runs, but its response is discarded.
            main(io(observable)).subscribe()
        }
    }

    /**
     * Unlike the other methods this one has no empty check, so recordId is sent exactly as given.
     */
    fun over(recordId: String, observer: Observer<JDResponse<CallInfo>>) {
        task(api.over(mapOf("recordId" to recordId)), observer)
    }

    fun getSwToken(roomId: String?, uid: String?, callback: (UiStateCallbackFun<JDMsgVideoSwTokenData>) -> Unit) {
        val request = ApiX.get(
            url = "/japi/v1/auth/getUserSigWithSw",
            valueType = JDMsgVideoSwTokenData::class.java,
            params = mapOf("channelName" to roomId, "uid" to uid),
        )
        // The token request is also resubscribed up to twice on error before the error is passed
        // on to the callback.
        taskUi(request.data().retry(2), callback)
    }

    private val javaApi by lazy { JDNetwork.java().create(Api::class.java) }

    /**
     * AI hotline room: "DIAL" opens a room (roomId empty), later operation types such as "HANGUP"
     * report on the room in use. disableSkipPrologue is sent only when given.
     */
    fun aiCall(
        operationType: String,
        aiPrompt: Long,
        roomId: String?,
        disableSkipPrologue: Int?,
        observer: Observer<JDResponse<JDListenCallAIData>>
    ) {
        // A null roomId becomes an empty string, so the roomId key is always present in the body.
        val params = mutableMapOf<String, Any?>(
            "operationType" to operationType,
            "aiPrompt" to aiPrompt,
            "roomId" to (roomId ?: "")
        )
        if (disableSkipPrologue != null) {
            params["disableSkipPrologue"] = disableSkipPrologue
        }
        task(javaApi.aiCall(params), observer)
    }

    @JvmSuppressWildcards
    interface Api {
        /**
         * The leading slash in this path makes Retrofit resolve it against the host root and drop
         * any path in the base URL, unlike the relative conversation paths below.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/hapi/v1/hotline/ai/call")
        fun aiCall(@Body params: Map<String, Any?>): Observable<JDResponse<JDListenCallAIData>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/conversation/call")
        fun call(@Body params: JDListenCallParams): Observable<JDResponse<CallInfo>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/conversation/recall")
        fun recall(@Body params: Map<String, Any?>): Observable<JDResponse<CallInfo>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/conversation/update")
        fun update(@Body params: Map<String, Any?>): Observable<JDResponse<CallInfo>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/conversation/over")
        fun over(@Body params: Map<String, String>): Observable<JDResponse<CallInfo>>
    }
}
