/*
 * Loads one type of favourites page by page from a POST endpoint into the shared favouritesData
 * list. refreshData asks for page 1 and loadMoreData asks for the page after currentPage, both
 * through requestData. On success, page 1 first clears the list. The page cursor and hasMore then
 * come from the response's pagination, and non-null items are appended before the callback runs.
 * On failure the callback gets the error message and the list, cursor and hasMore stay as they
 * were.
 */
package com.valneno.module.mine.collect

import com.valneno.module.mine.collect.model.JDCollectData
import com.valneno.module.mine.collect.model.JDCollectEntity
import com.valneno.smileback.common.model.JDNetReqParams
import com.valneno.smileback.common.model.JDNetReqParamsPageInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDCollectVM(val type: Int) {

    /**
     * Starts at 0, so a loadMoreData call before any successful load requests page 1, which also
     * clears the list.
     */
    internal var currentPage = 0
    var hasMore = false

    private val api by lazy { JDNetwork.web().create(Api::class.java) }
    val favouritesData = mutableListOf<JDCollectEntity>()
    private val pageSize = 15

    fun refreshData(callback: (success: Boolean, hasMore: Boolean, errMsg: String?) -> Unit) {
        requestData(1, callback)
    }

    fun loadMoreData(callback: (success: Boolean, hasMore: Boolean, errMsg: String?) -> Unit) {
        requestData(currentPage + 1, callback)
    }

    private fun requestData(page: Int, callback: (success: Boolean, hasMore: Boolean, errMsg: String?) -> Unit) {
        val params = JDNetReqParams(JDNetReqParamsPageInfo(page, pageSize), type)
        api.favouritesList(params).task(object : JDObserver<JDCollectData>() {
            override fun onSuccess(data: JDCollectData?) {
                // The clear waits for a successful response, so a failed refresh keeps the old
                // items in favouritesData.
                if (page == 1) {
                    favouritesData.clear()
                }

                // The cursor follows the page the server reports, not the one requested. For
                // example, page 2 of totalPage 3 gives hasMore true, page 3 of 3 gives false, and
                // missing pagination gives currentPage 1 with hasMore false.
                currentPage = data?.pagenation?.page ?: 1
                hasMore = currentPage < (data?.pagenation?.totalPage ?: 0)
                data?.list?.let { favouritesData.addAll(it.filterNotNull()) }
                callback(true, hasMore, null)
            }

            override fun onFail(error: Throwable) {
                // The callback reports hasMore as false, but the hasMore field itself is not
                // changed here.
                callback(false, false, error.message)
            }
        })
    }

    interface Api {
        @POST("xapi/posts/api/favourites/list")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun favouritesList(
            @Body map: JDNetReqParams
        ): Observable<JDResponse<JDCollectData>>
    }
}
