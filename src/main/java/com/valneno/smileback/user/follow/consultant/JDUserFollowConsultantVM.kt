/*
 * Loads a paged list of followed users from a POST endpoint and adds expert details to each entry,
 * fetched by a second call keyed on the collected user ids. Both refresh and loadMore go through
 * request, which chains the list call into the detail call with flatMap and zipWith. On success it
 * replaces or extends pageData and updates currentPage and hasMore. clstType is read on every
 * request and picks the detail endpoint and reply field. judgeTab stands apart: it fetches five
 * items each for clstType 0 and 1 and merges them into one response.
 */
package com.valneno.smileback.user.follow.consultant

import com.valneno.smileback.common.net.Response
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.valneno.smileback.user.follow.model.JDUserFollow
import com.valneno.smileback.user.follow.model.JDUserFollowConsultExperts
import com.valneno.smileback.user.follow.model.JDUserFollowConsultPriceInfo
import com.valneno.smileback.user.follow.model.JDUserFollowResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDUserFollowConsultantVM {

    private val api: Api = JDNetwork.web().create(Api::class.java)

    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/favourites/listfollow")
        fun list(@Body map: Map<String, Any>): Observable<JDResponse<JDUserFollowResponse>>

        @GET("/capi/consultation/consultants/self/byIds")
        fun selfConsultInfo(@Query("ids") ids: String): Observable<JDResponse<JDUserFollowConsultExperts>>

        @GET("/capi/consultation/experts/search?pageSize=50")
        fun otherConsultInfo(@Query("ids") ids: String): Observable<JDResponse<JDUserFollowConsultExperts>>

        @GET("/api/v1/experts/list/infos")
        fun consultPriceInfo(@Query("ids") ids: String): Observable<Response<JDUserFollowConsultPriceInfo>>
    }

    /**
     * Holds the items of every loaded page; it is cleared only when a page-1 request succeeds.
     */
    val pageData: MutableList<JDUserFollow> = ArrayList()
    /**
     * The last page number the server reported; loadMore asks for this plus one.
     */
    private var currentPage = 1

    /**
     * True while currentPage is below the server's totalPage; missing pagination counts as page 1
     * of 1, which makes it false.
     */
    var hasMore = true
        private set

    /**
     * A value of 0 selects selfConsultInfo and selfVos, any other value otherConsultInfo and
     * experts; prices are fetched only when it is exactly 1.
     */
    var clstType = 0

    fun judgeTab(callback: (Boolean, JDUserFollowResponse?, Throwable?) -> Unit) {
        val map = mapOf(
            "type" to 0,
            "pageReqBean" to mapOf(
                "currPage" to 1,
                "pageSize" to 5
            ),
            "clstType" to 0
        )
        val otherMap = mapOf(
            "type" to 0,
            "pageReqBean" to mapOf(
                "currPage" to 1,
                "pageSize" to 5
            ),
            "clstType" to 1
        )
        // The second list's pagination and items are attached to the first response
        val observable = api.list(map).zipWith(api.list(otherMap), { listResponse, otherListResponse ->
            listResponse.data?.otherPagenation = otherListResponse.data?.pagenation
            listResponse.data?.otherList = otherListResponse.data?.list
            listResponse
        })

        observable.quicklyTask2(callback)
    }

    /**
     * Receives the price map from consultPriceInfo; it is not called when the reply data or its
     * map is null.
     */
    var priceInfoListener: ((Map<String, JDUserFollowConsultPriceInfo.Info>) -> Unit)? = null

    fun refresh(callback: (Boolean, Throwable?) -> Unit) {
        request(1, callback)
    }

    fun loadMore(callback: (Boolean, Throwable?) -> Unit) {
        request(currentPage + 1, callback)
    }

    private fun request(page: Int, callback: (Boolean, Throwable?) -> Unit) {
        val map = mapOf<String, Any>(
            "type" to 0,
            "pageReqBean" to mapOf(
                "currPage" to page,
                "pageSize" to 15
            ),
            "clstType" to clstType
        )

        var observable = api.list(map).flatMap {
            // Joins the non-null userIds with commas, so users 7, null and 9 give "7,9".
            val sb = StringBuilder()
            it.data?.list?.forEach { i ->
                if (null != i.userId) {
                    if (sb.isNotEmpty()) sb.append(",")
                    sb.append(i.userId)
                }
            }
            if (sb.isNotEmpty()) {
                val consultInfo = if (clstType == 0) {
                    api.selfConsultInfo(sb.toString())
                } else {
                    api.otherConsultInfo(sb.toString())
                }
                // Waits for the detail reply before the page is emitted.
                val pageWithExperts = Observable.just(it).zipWith(consultInfo, { pageResponse, consultInfoResponse ->

                    val list = if (clstType == 0) {
                        consultInfoResponse.data?.selfVos
                    } else {
                        consultInfoResponse.data?.experts
                    }
                    if (list != null) {
                        // Each item gets the entry whose id equals its userId, or null if none
                        // matches; a null detail list leaves the items untouched.
                        pageResponse.data?.list?.forEach { item ->
                            item.expert =
                                list.find { li -> li.id == item.userId }
                        }
                    }
                    pageResponse
                })
                // Price info arrives separately and is delivered through priceInfoListener
                if (clstType == 1) {
                    // Runs separately from the page chain, so its result or failure does not reach
                    // the request callback.
                    api.consultPriceInfo(sb.toString()).io().task {
                        val data = it?.data ?: return@task
                        priceInfoListener?.invoke(data.map ?: return@task)
                    }
                }
                return@flatMap pageWithExperts
            } else {
                // With no ids to look up, the page is passed on without a detail call.
                return@flatMap Observable.just(it)
            }


        }
        observable.quicklyTask2 {
                    success, data, error ->
                if (success) {
                    // Clearing only after success keeps the old items if a refresh fails.
                    if (page == 1) pageData.clear()
                    pageData.addAll(data?.list ?: emptyList())
                    currentPage = data?.pagenation?.page ?: 1
                    // For example, page 2 with totalPage 3 leaves hasMore true, and page 3 of 3
                    // sets it false.
                    hasMore = currentPage < (data?.pagenation?.totalPage ?: 1)
                    callback(true, null)
                } else {
                    callback(false, error)
                }
            }

    }
}
