/*
 * Loads system letters from one sender page by page through a JSON POST and keeps them in one list
 * that callers read. refresh asks for page 1, which clears the list on success; loadMore asks for
 * the page after the last one loaded and appends to it. Each success updates currentPage and
 * hasMore from the reply and then calls back with true; a failure calls back with false and the
 * error message.
 */
package com.valneno.module.msg.system

import com.valneno.module.common.JDCommonModule
import com.valneno.module.msg.system.model.JDSystemMsgData
import com.valneno.module.msg.system.model.JDSystemMsgLetter
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDSystemMsgVM(private val sendId: String) {

    // "0" for the user client app, "1" otherwise
    private val appType = if (JDCommonModule.isUserClientApp) "0" else "1"

    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/push/api/getLetters/v2")
        fun systemLetters(@Body body: Map<String, String>): Observable<JDResponse<JDSystemMsgData>>
    }

    private val mData by lazy { mutableListOf<JDSystemMsgLetter>() }
    val data: MutableList<JDSystemMsgLetter> get() = mData

    var hasMore: Boolean = false
        private set
    private var currentPage = 0

    fun refresh(callback: (isSuccess: Boolean, reason: String) -> Unit) {
        requestMsgData(1, callback)
    }

    fun loadMore(callback: (isSuccess: Boolean, reason: String) -> Unit) {
        requestMsgData(currentPage + 1, callback)
    }

    private fun requestMsgData(page: Int, callback: (isSuccess: Boolean, reason: String) -> Unit) {
        // Every request asks for 20 letters per page, and sendId is sent as msgFrom.
        val params = mapOf(
            "appType" to appType, "currPage" to page.toString(), "msgFrom" to sendId, "pageSize" to "20"
        )
        api.systemLetters(params).task(object : Observer<JDResponse<JDSystemMsgData>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(response: JDResponse<JDSystemMsgData>) {
                val result = response.data
                // the first page replaces whatever was loaded before
                if (page == 1) {
                    mData.clear()
                }
                mData.addAll(result?.letters.orEmpty())
                // currentPage moves only on success, so a failed loadMore asks for the same page
                // next time.
                currentPage = page
                val totalPage = result?.pagenation?.totalPage ?: 0
                // With totalPage 3, page 2 gives hasMore true and page 3 gives false; a reply
                // without pagination counts as 0 pages, so hasMore becomes false.
                hasMore = page < totalPage
                callback(true, "")
            }

            override fun onError(e: Throwable) {
                // A failure leaves data, currentPage and hasMore unchanged.
                callback(false, e.message ?: "")
            }

            override fun onComplete() {
            }
        })
    }
}
