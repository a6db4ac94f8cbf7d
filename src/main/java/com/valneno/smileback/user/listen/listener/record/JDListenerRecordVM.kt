/*
 * Loads pages of listening records from one service and fetches a record's feedback and filing
 * details from another. Each service is reached through a lazily created Retrofit interface.
 * refresh requests page 1, and loadMore requests the page after the last successful load.
 * currentPage changes only in onResponse, so a failed loadMore retries the same page next time.
 * Results reach the callback as a success flag, a has-more flag, the list and an error message.
 */
package com.valneno.smileback.user.listen.listener.record

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.feedback.model.JDFeedBackInfo
import com.valneno.smileback.user.listen.main.record.model.JDListenRecordEntity
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import io.reactivex.Observable
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDListenerRecordVM {
    private val api by lazy {
        JDNetwork.cloud().create<Api>()
    }
    private val javaApi by lazy {
        JDNetwork.java().create<JavaApi>()
    }
    /**
     * The last page that loaded successfully. It is 0 before any load, so a loadMore before
     * refresh asks for page 1.
     */
    private var currentPage = 0

    fun refresh(callback: (Boolean, Boolean, List<JDListenRecordEntity>?, message: String?) -> Unit) {
        record(1, callback)
    }

    fun loadMore(callback: (Boolean, Boolean, List<JDListenRecordEntity>?, message: String?) -> Unit) {
        record(currentPage + 1, callback)
    }

    private fun record(page: Int, callback: (Boolean, Boolean, List<JDListenRecordEntity>?, message: String?) -> Unit) {
        // Page numbers below 1 are clamped, so 0 or -3 is sent as page 1.
        val body = mapOf("page" to if (page >= 1) page else 1)
        api.record(body).task(object : QSObserver<JDResponse<List<JDListenRecordEntity>>>() {
            override fun onResponse(response: JDResponse<List<JDListenRecordEntity>>) {
                currentPage = page
                // More pages are assumed when a page holds at least 20 items. For example, 20
                // items gives true, while 19 items or a null list gives false.
                callback(true, (response.data?.size ?: 0) >= 20, response.data, null)
            }

            override fun onFail(error: Throwable) {
                // On failure currentPage is unchanged, and the callback gets no data and no
                // further pages.
                callback(false, false, null, error.message)
            }
        })
    }

    /**
     * The caller's observer receives the response directly, without any handling here.
     */
    fun feedbackInfo(recordId: String?, observer: JDObserver<JDFeedBackInfo>) {
        javaApi.feedbackInfo(recordId).task(observer)
    }

    fun filingResult(recordId: String?, observer: JDObserver<JDListenFilingResultData>) {
        javaApi.filingResult(recordId).task(observer)
    }

    interface Api {
        @Headers(
            "Content-type:application/json;charset=UTF-8"
        )
        /**
         * The request body is the JSON object built in record, with a single "page" key.
         */
        @POST("listen/listener/records")
        fun record(@Body body: Map<String, Int>): Observable<JDResponse<List<JDListenRecordEntity>>>
    }

    /**
     * These paths start with a slash, so Retrofit resolves them from the host root of the java
     * client's base URL instead of appending them to its path.
     */
    interface JavaApi {
        @GET("/hapi/v1/hotline/feedback/info")
        fun feedbackInfo(@Query("recordId") recordId: String?): Observable<JDResponse<JDFeedBackInfo>>
        @GET("/hapi/v1/hotline/record/crisis/clientInfo")
        fun filingResult(@Query("recordId") recordId: String?): Observable<JDResponse<JDListenFilingResultData>>
    }
}
