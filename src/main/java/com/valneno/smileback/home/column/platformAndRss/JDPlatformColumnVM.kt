/*
 * Pages through one category's content from a POST endpoint and collects the items in
 * columnDataList. A refresh asks for page 1 and clears the list only once that call succeeds,
 * while load-more asks for the page after currentPage. Each response has its column-level fields
 * copied onto every item before parseData appends the items and recomputes currentPage and
 * hasMore. initDataFromParent sends already-fetched data through the same parseData, which sets
 * the starting page for the next load-more.
 */
package com.valneno.smileback.home.column.platformAndRss

import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.home.column.platformAndRss.model.JDColumnInfoData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDPlatformColumnVM(val categoryId: String) {
    private val api by lazy {
        JDNetwork.web().create(Api::class.java)
    }
    val columnDataList: MutableList<MultiItemEntity> = mutableListOf()
    /**
     * Holds the last page number the server reported. It stays 0 until data arrives, so an early
     * load-more asks for page 1 but does not clear the existing items.
     */
    private var currentPage = 0
    var hasMore = false
        private set

    fun initDataFromParent(data: JDColumnInfoData?) {
        data?.let {
            parseData(it)
        }
    }

    fun refreshColumnData(callback: (Boolean, String?) -> Unit) {
        requestColumnDataForApi(1, callback = callback)
    }

    fun loadMoreColumnList(callback: (Boolean, String?) -> Unit) {
        requestColumnDataForApi(currentPage + 1, callback = callback)
    }

    /**
     * The callback receives (true, null) on success or (false, the error's message) on failure.
     * All paging values go in the request body as strings.
     */
    private fun requestColumnDataForApi(page: Int, pageSize: Int = 10, callback: (Boolean, String?) -> Unit) {
        val map = mutableMapOf<String, String>()
        map["pageNum"] = page.toString()
        map["pageSize"] = pageSize.toString()
        map["categoryId"] = categoryId
        val observable = api.categoryData(map)
            .map { response ->
                // copy the column's info onto each of its items
                response.data?.let { data ->
                    data.contentList?.forEach {
                        it.avatar = data.headImageUri
                        it.categoryId = data.categoryId
                        it.columnType = data.columnType
                        it.contentLabel = data.contentLabel
                    }
                }
                response
            }
        observable.task(object : JDObserver<JDColumnInfoData>() {
            override fun onSuccess(data: JDColumnInfoData?) {
                if (page == 1) {
                    columnDataList.clear()
                }
                parseData(data)
                callback(true, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, error.message)
            }
        })
    }

    private fun parseData(data: JDColumnInfoData?) {
        data?.let {
            it.contentList?.let { contentList -> columnDataList.addAll(contentList) }
        }
        // With pageNum 2 and pages 3, hasMore becomes true; with pageNum 3 and pages 3, it becomes
        // false. A null response sets the page to 1 and hasMore to false.
        currentPage = data?.pageNum ?: 1
        val totalPage = data?.pages ?: 0
        hasMore = currentPage < totalPage
    }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/detail/category")
        fun categoryData(@Body map: MutableMap<String, String>): Observable<JDResponse<JDColumnInfoData>>
    }
}
