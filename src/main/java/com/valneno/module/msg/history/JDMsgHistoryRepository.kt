/*
 * Calls one POST endpoint for paged message history and remembers the last page that loaded.
 * Refresh always asks for page 1, and load-more asks for currentPage + 1. currentPage changes only
 * in the success callback, so a failed request leaves it as it was. Results go to the caller's
 * callbacks with a hasMore flag taken from the server's totalPage.
 */
package com.valneno.module.msg.history

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDMsgHistoryRepository {

    companion object {
        /**
         * TYPE_ALL leaves the type field out of the request body; every other value is sent as it
         * is.
         */
        const val TYPE_ALL = -1
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
    }

    private val api = JDNetwork.java().create(Api::class.java)
    /**
     * The last page that loaded successfully; it starts at 1 before any request is made.
     */
    private var currentPage = 1

    /**
     * Keeps the Map<String, Any> body parameter free of Java wildcard types, so Retrofit can read
     * its type.
     */
    @JvmSuppressWildcards
    interface Api {
        @POST("/papi/push/api/hisdetails")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun history(@Body body: Map<String, Any>): Observable<JDResponse<JDMsgHistoryPageBean>>
    }

    fun onHistoryRefresh(
        type: Int,
        conversationId: String?,
        onSuccess: (List<JDMsgHistoryBean>?, Boolean) -> Unit,
        onFail: (String) -> Unit
    ) {
        history(type, conversationId, 1, onSuccess, onFail)
    }

    fun onHistoryLoadMore(
        type: Int,
        conversationId: String?,
        onSuccess: (List<JDMsgHistoryBean>?, Boolean) -> Unit,
        onFail: (String) -> Unit
    ) {
        history(type, conversationId, currentPage + 1, onSuccess, onFail)
    }

    private fun history(
        type: Int,
        conversationId: String?,
        page: Int,
        onSuccess: (List<JDMsgHistoryBean>?, Boolean) -> Unit,
        onFail: (String) -> Unit
    ) {
        val params = LinkedHashMap<String, Any>()
        if (type != TYPE_ALL) {
            params["type"] = type
        }
        if (null != conversationId) {
            params["conversationId"] = conversationId
        }
        // The body holds type if one was given, conversationId if it is not null, and always
        // currPage.
        params["currPage"] = page
        api.history(params).task(object : JDObserver<JDMsgHistoryPageBean>() {
            override fun onSuccess(data: JDMsgHistoryPageBean?) {
                currentPage = page
                // hasMore works like this: totalPage 3 at page 2 gives true, and at page 3 gives
                // false. Missing pagination counts as 0, so it gives false.
                val totalPage = data?.pagenation?.totalPage ?: 0
                onSuccess.invoke(data?.details, totalPage > page)
            }

            override fun onFail(error: Throwable) {
                // A null error message reaches the caller as the empty string.
                onFail.invoke(error.message ?: "")
            }
        })
    }
}
