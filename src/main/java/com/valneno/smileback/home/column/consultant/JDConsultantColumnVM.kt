/*
 * Keeps a per-type cache of paged consultant column content and fills it from two endpoints: type
 * 905 goes to the answer list, and every other type goes to the media resource list. Callers pick
 * a type with changeShowType, which serves the cached data or refreshes it, then call
 * loadMoreCurrentType to append the next page. Both routes request pages of 10, and a page with at
 * least 10 items marks the cache as having more. Set the header fields before media requests,
 * since each returned resource is stamped with them, and set consultUserId before answer requests.
 */
package com.valneno.smileback.home.column.consultant

import com.valneno.smileback.home.column.consultant.model.JDConsultantColumnCache
import com.valneno.smileback.home.column.consultant.model.JDConsultantColumnQADate
import com.valneno.smileback.home.column.platformAndRss.model.ColumnTypeBean
import com.valneno.smileback.home.column.platformAndRss.model.ConsultantColumnMediaData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * @param categoryId 传入当前栏目category id
 */
class JDConsultantColumnVM(val categoryId: String) {

    /**
     * Created on first use, so the network layer is not touched until a request is made.
     */
    private val api by lazy { JDNetwork.web().create(Api::class.java) }

    // 设置当前栏目要显示的Fragment
    var currentShowType = 0
        /**
         * Set only through changeShowType; currentTypeData reads the cache under this key.
         */
        private set

    /**
     * 咨询师栏目页类型列表
     */
    val typeList by lazy {
        mutableListOf<ColumnTypeBean>()
    }

    // 咨询师栏目页全类型所需信息
    var columnHeadImageUri: String? = null
    var columnContentLabel: String? = null
    var columnType: String? = null
    var consultUserId: String? = null

    // 各类型旗下数据模型，数据模型key为类型
    private val data by lazy {
        // Keyed by type. A missing entry means the type has never loaded successfully, and
        // changeShowType and both load-more paths treat that as a cue to refresh.
        mutableMapOf<Int, JDConsultantColumnCache>()
    }

    // 获取当前类型data
    val currentTypeData get() = data[currentShowType]

    /**
     * 初始化typeList
     *
     * @param types: 要设置的数据为表现为ColumnTypeBean集合
     */
    fun initTypeList(types: List<ColumnTypeBean>?) {
        // A null list keeps the current entries; a non-null one, even an empty one, replaces them.
        if (types != null){
            typeList.clear()
            typeList.addAll(types)
        }
    }


    /**
     * 判断当前咨询师是否有问答数据
     *
     * @param checkQACallback 检测时的回调
     */
    fun judgeQAType(checkQACallback: (Boolean) -> Unit) {
        // A successful request is not enough: the tab is added only if data[905] holds items
        // afterwards, so a failure and an empty answer list both report false.
        refreshQAData { success, _ ->
            if (success) {
                val resultData = data[905]
                if (!resultData?.data.isNullOrEmpty()) {
                    typeList.add(ColumnTypeBean(905, "问答"))
                    checkQACallback(true)
                    return@refreshQAData
                }
            }
            checkQACallback(false)
        }
    }


    /**
     * 切换显示类型
     *
     * @param type 指定要切换到的类型
     * @param loadingCallback 切换时加载的回调
     * @param resultCallback 请求结果回调
     *
     */
    fun changeShowType(
        type: Int,
        loadingCallback: () -> Unit,
        resultCallback: (Boolean, Throwable?) -> Unit
    ) {
        // The type switches before any request, so currentTypeData points at the new type while it
        // loads and even if the load fails.
        currentShowType = type
        // 切换类型判断是否为第一次切换，第一次切换当前没有缓存类型的数据，没有缓存的情况下发起网络请求获取数据
        if (data[type] != null) {
            resultCallback(true, null)
        } else {
            loadingCallback()
            refreshCurrentType(type, resultCallback)
        }
    }


    /**
     * 加载更多当前类型数据
     *
     * @param type 指定要加载更多的类型
     * @param loadCallback 加载更多结果回调
     */
    fun loadMoreCurrentType(
        type: Int,
        loadCallback: ((Boolean, Throwable?) -> Unit)
    ) {
        // Routed by the same 905 key used in the cache map.
        if (type == 905) {
            loadMoreQAData(loadCallback)
        } else {
            loadMoreMediaData(type, loadCallback)
        }
    }


    /**
     * 刷新当前类型数据
     *
     * @param type 指定要刷新的类型
     * @param resultCallback 刷新结果回调
     */
    fun refreshCurrentType(
        type: Int,
        resultCallback: (Boolean, Throwable?) -> Unit
    ) {
        // Normalizes the result so that a success never passes a throwable to the caller.
        val refreshCallback: (Boolean, Throwable?) -> Unit = { isSuccess, throwable ->
            if (isSuccess) {
                resultCallback(true, null)
            } else {
                resultCallback(false, throwable)
            }
        }
        //判断问答类型
        if (type == 905) {
            refreshQAData(refreshCallback)
        } else {
            refreshMediaData(type, refreshCallback)
        }
    }


    /* **********************分割线,以下是咨询师栏目页数据处理*********************** */


    private fun refreshMediaData(
        type: Int,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        requestMediaData(type, 1, {
            val resources = it?.resourceList
            val cache = JDConsultantColumnCache()
            if (resources.isNullOrEmpty()) {
                cache.hasMore = false
            } else {
                // With a page size of 10, a full page of 10 items means more may follow; a page of
                // 7 items sets hasMore to false.
                cache.hasMore = resources.size >= 10
                cache.data.addAll(resources)
            }
            // A refresh replaces any earlier cache for this type and drops pages loaded before.
            data[type] = cache
            callback(true, null)
        }, {
            callback(false, it)
        })
    }

    private fun loadMoreMediaData(
        type: Int,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        val cache = data[type]
        if (cache != null) {
            // The next page comes from the cache. currentPage is written back only when items
            // arrive, so a failed or empty request retries the same page next time.
            val page = cache.currentPage + 1
            requestMediaData(type, page, {
                val resources = it?.resourceList
                if (resources.isNullOrEmpty()) {
                    cache.hasMore = false
                } else {
                    cache.hasMore = resources.size >= 10
                    cache.data.addAll(resources)
                    cache.currentPage = page
                }
                callback(true, null)
            }, {
                callback(false, it)
            })
        } else {
            // With no cache yet, load-more falls back to a first-page refresh, which builds the
            // cache.
            refreshMediaData(type, callback)
        }
    }

    private fun refreshQAData(callback: (Boolean, Throwable?) -> Unit) {
        requestQAData(1, {
            val resources = it?.myAnswerVoList
            // Unlike the media refresh, an empty answer list stores nothing and leaves any earlier
            // 905 cache as it was, yet still reports success.
            if (!resources.isNullOrEmpty()) {
                val cache = JDConsultantColumnCache()
                cache.data.addAll(resources)
                cache.currentPage = 1
                cache.hasMore = resources.size >= 10
                data[905] = cache
            }
            callback(true, null)
        }, {
            callback(false, it)
        })
    }

    private fun loadMoreQAData(callback: (Boolean, Throwable?) -> Unit) {
        val cache = data[905]
        if (cache != null) {
            val page = cache.currentPage + 1
            requestQAData(page, {
                val resources = it?.myAnswerVoList
                if (resources.isNullOrEmpty()) {
                    cache.hasMore = false
                } else {
                    cache.data.addAll(resources)
                    cache.hasMore = resources.size >= 10
                    cache.currentPage = page
                }
                callback(true, null)
            }, {
                callback(false, it)
            })
        } else {
            // As with media, a missing cache turns load-more into a first-page refresh.
            refreshQAData(callback)
        }
    }


    private fun requestMediaData(
        type: Int,
        page: Int,
        onSuccess: (ConsultantColumnMediaData?) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        quicklyTask(
            api.mediaData(
                mapOf(
                    "categoryId" to categoryId,
                    "pageNum" to page.toString(),
                    "pageSize" to "10",
                    "type" to type.toString()
                )
            ).map {
                // The header fields are copied into each resource when the response is mapped, so
                // later changes to these fields do not reach items already loaded.
                it.data?.resourceList?.forEach { model ->
                    model.avatar = columnHeadImageUri
                    model.categoryId = categoryId
                    model.columnType = columnType
                    model.contentLabel = columnContentLabel
                }
                it
            }, onSuccess, onFail
        )
    }

    private fun requestQAData(
        page: Int,
        onSuccess: (JDConsultantColumnQADate?) -> Unit,
        onFail: (throwable: Throwable) -> Unit
    ) {
        // A null consultUserId is sent as an empty expertId.
        quicklyTask(
            api.qaData(
                mapOf(
                    "expertId" to (consultUserId ?: ""),
                    "pageNum" to page.toString(),
                    "userType" to "0",
                    "pageSize" to "10"
                )
            ), onSuccess, onFail
        )
    }

    // region Api
    interface Api {
        /**
         * The media list is posted with the map serialized as the JSON body.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/detail/resourceListByType")
        fun mediaData(@Body map: Map<String, String>): Observable<JDResponse<ConsultantColumnMediaData>>

        /**
         * The answer list is fetched by GET, with the map sent as query parameters.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/capi/forum/resourceAnswerList")
        fun qaData(@QueryMap map: Map<String, String>): Observable<JDResponse<JDConsultantColumnQADate>>
    }
    // endregion
}
