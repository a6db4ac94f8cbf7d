/*
 * Fetches the user's follow list one page at a time from a JSON POST endpoint and keeps the
 * accumulated rows in pageData, which the fragment's adapter reads directly. refresh asks for page
 * 1 and replaces the rows; loadMore asks for currentPage + 1 and appends. Both then update
 * currentPage and hasMore from the server's pagination info. It also looks up a consultant's
 * detail, and all results return through quicklyTask2 callbacks.
 */
package com.valneno.smileback.user.follow.all

import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.smileback.common.model.JDPageList
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.valneno.smileback.user.follow.model.JDUserFollow
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDUserFollowAllVM {

    private val api = JDNetwork.web().create(Api::class.java)
    val pageData = mutableListOf<JDUserFollow>()
    /**
     * Holds the page number the server last reported, not the one requested.
     */
    private var currentPage = 1
    var hasMore = true
        private set

    fun refresh(callback: (Boolean, Throwable?) -> Unit) {
        request(1, callback = callback)
    }

    fun loadMore(callback: (Boolean, Throwable?) -> Unit) {
        request(currentPage + 1, callback = callback)
    }

    /**
     * Sends type -1 and a page size of 15.
     */
    private fun request(page: Int, callback: (Boolean, Throwable?) -> Unit) {
        api.list(
            mapOf(
                "type" to -1,
                "pageReqBean" to mapOf(
                    "currPage" to page,
                    "pageSize" to 15
                )
            )
        ).quicklyTask2 { success, d, e ->
            if (success) {
                // The list is cleared only after a successful page-1 reply, so a failed refresh
                // keeps the old rows.
                if (page == 1) pageData.clear()
                pageData.addAll(d?.list ?: mutableListOf())
                currentPage = d?.pagenation?.page ?: 1
                // A reply of page 2 of 3 gives currentPage 2 and hasMore true; page 3 of 3 gives
                // false. Missing pagination defaults both values to 1, so hasMore becomes false.
                hasMore = currentPage < (d?.pagenation?.totalPage ?: 1)
                callback(true, null)
            } else {
                callback(false, e)
            }
        }
    }

    fun queryConsultantInfo(
        userId: String,
        callback: (Boolean, JDConsultantDetailData?, Throwable?) -> Unit
    ) {
        // The callback is handed straight to quicklyTask2 as the success flag, the detail data and
        // the error.
        api.detailInfo(mapOf("consultantId" to userId)).quicklyTask2(callback)
    }

    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/favourites/listfollow")
        fun list(@Body body: Map<String, Any>): Observable<JDResponse<JDPageList<JDUserFollow>>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/consultants/detail")
        fun detailInfo(@Body body: Map<String, String>): Observable<JDResponse<JDConsultantDetailData>>
    }
}
