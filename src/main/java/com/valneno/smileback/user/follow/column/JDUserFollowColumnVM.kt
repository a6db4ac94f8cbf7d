/*
 * Pages through the user's followed columns with a POST request and keeps the merged rows in
 * pageData, which callers read directly. refresh asks for page 1 and loadMore for the page after
 * currentPage; both report through a callback, and hasMore follows the server's pagination.
 */
package com.valneno.smileback.user.follow.column

import com.valneno.smileback.common.model.JDPageList
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.valneno.smileback.user.follow.model.JDUserFollow
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDUserFollowColumnVM {
    private val api: Api = JDNetwork.web().create(Api::class.java)

    val pageData = mutableListOf<JDUserFollow>()
    private var currentPage = 1
    var hasMore = true
        private set

    fun refresh(callback: (Boolean, Throwable?) -> Unit) {
        request(1, callback)
    }

    fun loadMore(callback: (Boolean, Throwable?) -> Unit) {
        // currentPage comes from the last successful response, so it does not move when a request
        // fails.
        request(currentPage + 1, callback)
    }

    private fun request(page: Int, callback: (Boolean, Throwable?) -> Unit) {
        val map = mapOf(
            "type" to 1,
            "pageReqBean" to mapOf(
                "currPage" to page,
                "pageSize" to 15
            )
        )
        api.list(map).quicklyTask2 { isSuccess, result, throwable ->
            if (isSuccess) {
                // Clearing waits for success, so a failed refresh keeps the old rows; later pages
                // append.
                if (page == 1) {
                    pageData.clear()
                }
                pageData.addAll(result?.list ?: emptyList())
                currentPage = result?.pagenation?.page ?: 1
                val total = result?.pagenation?.totalPage ?: 1
                // Page 2 of totalPage 3 gives hasMore true; with no pagination in the response
                // both default to 1 and hasMore is false.
                hasMore = currentPage < total
                callback(true, null)
            } else {
                callback(false, throwable)
            }
        }
    }

    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/favourites/listfollow")
        fun list(@Body map: Map<String, Any>): Observable<JDResponse<JDPageList<JDUserFollow>>>
    }
}
