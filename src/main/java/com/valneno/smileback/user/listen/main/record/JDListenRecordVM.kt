/*
 * Loads pages of listen records from the listen/user/records endpoint and reports each result
 * through a callback. refresh always asks for page 1, and loadMore asks for the page after the
 * last one that loaded. currentPage changes only after a successful response, so a failed
 * load-more retries the same page next time.
 */
package com.valneno.smileback.user.listen.main.record

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.main.record.model.JDListenRecordEntity
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDListenRecordVM {

    /**
     * Starts at 0, so a loadMore before any success asks for page 1.
     */
    private var currentPage = 0
    private val api: Api by lazy { JDNetwork.cloud().create(Api::class.java) }

    fun refresh(callback: (Boolean, Boolean, List<JDListenRecordEntity>?, String?) -> Unit) {
        record(1, callback)
    }

    fun loadMore(callback: (Boolean, Boolean, List<JDListenRecordEntity>?, String?) -> Unit) {
        record(currentPage + 1, callback)
    }

    private fun record(page: Int, callback: (Boolean, Boolean, List<JDListenRecordEntity>?, String?) -> Unit) {
        // Pages below 1 are sent as 1; for example, 0 or -3 both become 1.
        val params = mapOf("page" to if (page < 1) 1 else page)
        api.record(params).task(object : QSObserver<JDResponse<List<JDListenRecordEntity>>>() {
            override fun onResponse(response: JDResponse<List<JDListenRecordEntity>>) {
                // Recorded before the callback runs, so a loadMore started from inside the
                // callback already targets the next page.
                currentPage = page
                // A full page of 20 records means more may follow
                callback.invoke(true, (response.data?.size ?: 0) >= 20, response.data, null)
            }

            override fun onFail(error: Throwable) {
                // A failure always reports no more pages and a null list, with the error's
                // message, which may itself be null.
                callback.invoke(false, false, null, error.message)
            }
        })
    }

    /**
     * Retrofit interface whose request body is the map built in record, with the single key page.
     */
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/user/records")
        fun record(@Body body: Map<String, Int>): Observable<JDResponse<List<JDListenRecordEntity>>>
    }

}
