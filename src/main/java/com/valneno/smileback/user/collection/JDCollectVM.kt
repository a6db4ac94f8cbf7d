/*
 * Loads the user's favourites of one `type` page by page and collects them in `favouritesData`.
 * `refreshData` and `loadMoreData` both go through `requestData`, which posts the page number,
 * `pageSize` and `type` to the favourites endpoint. On success it takes `currentPage` and
 * `hasMore` from the server's pagination before invoking the callback. Page 1 clears the list
 * first, so a refresh replaces the data while later pages append to it.
 */
package com.valneno.smileback.user.collection

import com.valneno.smileback.common.model.JDNetReqParams
import com.valneno.smileback.common.model.JDNetReqParamsPageInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.collection.model.JDCollectData
import com.valneno.smileback.user.collection.model.JDCollectEntity
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 我的收藏 VM
 */
class JDCollectVM(val type: Int) {

    private val api: Api by lazy { JDNetwork.web().create(Api::class.java) }

    /**
     * Stays 0 until the first success, so a `loadMoreData` call before any load asks for page 1.
     */
    private var currentPage = 0
    var hasMore = false

    val favouritesData = mutableListOf<JDCollectEntity>()

    fun refreshData(callback: (success: Boolean, hasMore: Boolean, error: String?) -> Unit) {
        requestData(1, callback)
    }

    fun loadMoreData(callback: (success: Boolean, hasMore: Boolean, error: String?) -> Unit) {
        requestData(currentPage + 1, callback)
    }

    private fun requestData(
        page: Int,
        callback: (success: Boolean, hasMore: Boolean, error: String?) -> Unit
    ) {
        api.favouritesList(JDNetReqParams(JDNetReqParamsPageInfo(page, pageSize), type)).task(
            object : JDObserver<JDCollectData>() {
                override fun onSuccess(data: JDCollectData?) {
                    // The clear happens only on success, so a failed refresh keeps the old
                    // entries.
                    if (page == 1) {
                        favouritesData.clear()
                    }
                    // Missing pagination counts as page 1, so the next `loadMoreData` asks for
                    // page 2.
                    currentPage = data?.pagenation?.page ?: 1
                    // For example, page 2 of `totalPage` 3 gives true, while a missing `totalPage`
                    // becomes 0 and gives false.
                    hasMore = currentPage < (data?.pagenation?.totalPage ?: 0)
                    data?.list?.let { list -> favouritesData.addAll(list) }
                    callback(true, hasMore, null)
                }

                override fun onFail(error: Throwable) {
                    // A failure leaves the list, `currentPage` and the `hasMore` field untouched,
                    // even though the callback reports false for more pages.
                    callback(false, false, error.message)
                }
            })
    }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/favourites/list")
        fun favouritesList(@Body map: JDNetReqParams): Observable<JDResponse<JDCollectData>>
    }

    /**
     * `pageSize` is read only when a request is built, after construction has set it.
     */
    private val pageSize = 15
}
