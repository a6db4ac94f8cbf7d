/*
 * Loads pages of examiner listen records from the server, 20 per page, through a POST with a JSON
 * map body. refresh() asks for page 1, and loadMore() asks for the page after the last one that
 * loaded successfully. Results go to the caller's callback as success, hasMore, records and an
 * error message.
 */
package com.valneno.smileback.user.listen.examiner.record

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.main.record.model.JDListenExaminerRecordEntity
import com.valneno.smileback.user.listen.main.record.model.JDListenRecordEntity
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDListenExaminerRecordVM {

    private val api by lazy { JDNetwork.java().create(Api::class.java) }
    /**
     * The last page that loaded successfully; it starts at 0, so the first load-more without a
     * refresh asks for page 1.
     */
    private var currentPage = 0

    fun refresh(
        feedback: String?,
        callback: (success: Boolean, hasMore: Boolean, records: List<JDListenRecordEntity>?, message: String?) -> Unit
    ) {
        record(1, feedback, callback)
    }

    fun loadMore(
        feedback: String?,
        callback: (success: Boolean, hasMore: Boolean, records: List<JDListenRecordEntity>?, message: String?) -> Unit
    ) {
        // After page 3 has succeeded, this asks for page 4.
        record(currentPage + 1, feedback, callback)
    }

    private fun record(
        page: Int,
        feedback: String?,
        callback: (success: Boolean, hasMore: Boolean, records: List<JDListenRecordEntity>?, message: String?) -> Unit
    ) {
        val map = mutableMapOf<String, Any?>()
        // The filter is added only when it is non-empty, so an empty value asks for every record.
        if (feedback.isNullOrEmpty().not()) {
            map["feedback"] = feedback
        }
        map["current"] = page
        map["pageSize"] = 20

        task(api.record(map), object : JDObserver<JDListenExaminerRecordEntity>() {

            override fun onFail(error: Throwable) {
                callback.invoke(false, false, null, error.message)

            }

            override fun onSuccess(data: JDListenExaminerRecordEntity?) {
                // The page is stored only on success, so a failed load-more retries the same page
                // next time. hasMore is pages > current: with 5 pages and current 5 it is false,
                // and with no data it is 0 > 0, also false.
                currentPage = page
                callback.invoke(true, (data?.pages ?: 0) > (data?.current ?: 0), data?.records, null)

            }
        })
    }

    /**
     * Keeps wildcard types out of the Java signature that Retrofit reads for the Map body
     * parameter.
     */
    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/hapi/v1/exam/examiner/listen_record/page")
        fun record(@Body body: Map<String, Any?>): Observable<JDResponse<JDListenExaminerRecordEntity>>
    }
}
