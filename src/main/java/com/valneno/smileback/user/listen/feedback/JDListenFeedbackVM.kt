/*
 * Wraps two Retrofit services: Api is built on JDNetwork.cloud() and JavaApi on JDNetwork.java(),
 * each created lazily on first use. The two fetch calls and the flag submit run through task with
 * a QSObserver and report to a plain callback. On failure they pass error.cause, not the error
 * itself, so the throwable is null when the failure has no cause. The feedback submit instead
 * hands the caller's JDObserver straight to task. Both submits wrap recordId and the item list
 * into a request body model.
 */
package com.valneno.smileback.user.listen.feedback

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.feedback.model.JDFeedBackFlagParms
import com.valneno.smileback.user.listen.feedback.model.JDFeedBackParms
import com.valneno.smileback.user.listen.feedback.model.JDFeedback
import com.valneno.smileback.user.listen.feedback.model.JDFeedbackResultData
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 问卷数据管理器
 */
class JDListenFeedbackVM {

    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the cloud base URL,
     * including any path it carries.
     */
    interface Api {
        /**
         * 获取标记列表数据
         */
        @POST("listen/listener/flag/get")
        fun flagList(): Observable<JDResponse<List<JDFeedback>>>

        /**
         * 获取问题反馈问卷列表
         */
        @POST("listen/user/feedback/get")
        fun feedbackList(): Observable<JDResponse<List<JDFeedback>>>

        /**
         * 提交标记信息
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/listener/flag/submit")
        fun commitFlagList(@Body flagParms: JDFeedBackFlagParms): Observable<ResponseBody>

    }

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL.
     */
    interface JavaApi{
        /**
         * 提交问题反馈问卷表
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/hapi/v1/hotline/feedback/submit")
        fun commitFeedbackList(@Body params: JDFeedBackParms): Observable<JDResponse<JDFeedbackResultData>>
    }

    /**
     * Kotlin's default lazy is synchronized, so the service is created once on the first request.
     */
    private val api by lazy { JDNetwork.cloud().create(Api::class.java) }

    private val javaApi by lazy { JDNetwork.java().create(JavaApi::class.java) }


    /**
     * 通过请求获取标记列表数据
     */
    fun getFlagList(callback: (success: Boolean, result: List<JDFeedback>?, throwable: Throwable?) -> Unit) {
        task(api.flagList(), object : QSObserver<JDResponse<List<JDFeedback>>>() {
            override fun onResponse(response: JDResponse<List<JDFeedback>>) {
                // Success is reported with response.data as it arrives, which may itself be null.
                callback(true, response.data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error.cause)
            }
        })
    }


    /**
     * 通过请求获取问题反馈问卷列表
     */
    fun getFeedbackList(callback: (success: Boolean, result: List<JDFeedback>?, throwable: Throwable?) -> Unit) {
        task(api.feedbackList(), object : QSObserver<JDResponse<List<JDFeedback>>>() {
            override fun onResponse(response: JDResponse<List<JDFeedback>>) {
                callback(true, response.data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error.cause)
            }
        })
    }


    /**
     * 提交标记信息
     */
    fun commitFlagList(
        recordId: String,
        list: List<JDFeedback>,
        callback: (success: Boolean, throwable: Throwable?) -> Unit
    ) {
        val model = JDFeedBackFlagParms(recordId, list)
        // Because the body type is a raw ResponseBody that is never read, any response that
        // reaches onResponse counts as success.
        task(api.commitFlagList(model), object : QSObserver<ResponseBody>() {
            override fun onResponse(response: ResponseBody) {
                callback(true, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, error.cause)
            }
        })
    }

    /**
     * 提交信息反馈
     * */
    fun commitFeedbackList(
        recordId: String,
        list: List<JDFeedback>,
        observer:JDObserver<JDFeedbackResultData>
    ) {
        val model = JDFeedBackParms(recordId, list)
        // Success and error handling belong entirely to the caller's observer; no callback
        // wrapping happens here.
        task(javaApi.commitFeedbackList(model), observer)
    }
}
