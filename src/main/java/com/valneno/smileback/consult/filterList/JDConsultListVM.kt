/*
 * Keeps a paged list of consultants and the filter parameters used to fetch it. Public calls set
 * filters through updateFilterParams, then refresh, refreshForLocation or loadMore. Each of these
 * goes through requestConsultList, which merges all filter groups into one query map, fetches a
 * page and patches items from consultantsStatusCache. The fetched items then go to
 * requestConsultStatus, which fills in reservation status and price, updates the cache and reports
 * through statusCallback. currentPageNum and hasMore come from the server's paging fields, so
 * loadMore only works after a successful refresh.
 */
package com.valneno.smileback.consult.filterList

import com.valneno.smileback.consult.filterList.model.JDAnnualReviewInfo
import com.valneno.smileback.consult.filterList.model.JDConsulListEntity
import com.valneno.smileback.consult.filterList.model.JDConsultListData
import com.valneno.smileback.consult.filterList.model.JDConsultListItemStatus
import com.valneno.smileback.consult.filterList.model.JDConsultListShareInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

class JDConsultListVM {

    private val api: Api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    val consultants = mutableListOf<JDConsulListEntity>()

    /**
     * Keyed by consultant id and never cleared, so items in later pages show the last known status
     * and price before their own status request returns.
     */
    val consultantsStatusCache by lazy {
        mutableMapOf<String, JDConsultListItemStatus>()
    }

    var annualReviewInfo: JDAnnualReviewInfo? = null

    var shareInfo : JDConsultListShareInfo? = null

    var hasMore: Boolean = false

    /**
     * Last page number the server reported; loadMore asks for this plus one.
     */
    private var currentPageNum: Int = 0

    private val cityFilterParams by lazy { mutableMapOf<String, String>() }
    private val worryTypeFilterParams by lazy { mutableMapOf<String, String>() }
    private val priceFilterParams by lazy { mutableMapOf<String, String>() }
    private val timesFilterParams by lazy { mutableMapOf<String, String>() }
    private val moreFilterParams by lazy { mutableMapOf<String, String>() }

    /**
     * One-shot: while set it replaces the city filter in queries, and refreshForLocation resets it
     * to null after its callback.
     */
    private var locationFilterParams: Map<String, String>? = null // 地址筛选参数
    private var keywordFilterParams: Map<String, String>? = null // 关键词搜索筛选参数
    private var tallyFilterParams: Map<String, String>? = null // 消消看筛选参数
    private var otherFilterParams: Map<String, String>? = null // 其他特定入口筛选参数

    // 刷新
    fun refresh(callback: (success: Boolean, error: Throwable?) -> Unit, statusCallback: (hasData: Boolean) -> Unit) {
        // The list is cleared before the success check, so a failed refresh leaves an empty list.
        requestConsultList(1) { success, data, error ->
            consultants.clear()
            if (success) {
                annualReviewInfo = data?.annualReview
                shareInfo = data?.shareInfo
                // A non-empty self list becomes one extra type-5 entry at the head of the list,
                // ahead of the consultants.
                data?.selfVos?.takeIf { it.isNotEmpty() }?.let {
                    // 新增自己的信息列表
                    val entity = JDConsulListEntity(selfVos = it, type = 5)
                    consultants.add(entity)
                }
                data?.consultants?.let {
                    consultants.addAll(it)
                    requestConsultStatus(it, statusCallback)
                }
                currentPageNum = data?.pageNum ?: 1
                // Elvis binds tighter than <, so this is (pageNum ?: 0) < (totalPage ?: 0): page 2
                // of 3 gives true, 3 of 3 gives false, and null data gives 0 < 0, which is false.
                hasMore = data?.pageNum ?: 0 < data?.totalPage ?: 0
            } else {
                hasMore = false
            }
            callback(success, error)
        }
    }

    // 位置刷新[回调中会回传位置筛选参数]
    fun refreshForLocation(callback: (success: Boolean, hasData: Boolean, filterParams: Map<String, String>?, error: Throwable?) -> Unit, statusCallback: (hasData: Boolean) -> Unit) {
        requestConsultList(1) { success, data, error ->
            var hasData = false
            if (success) {
                shareInfo = data?.shareInfo
                // Only a non-empty result replaces the list; otherwise the current list, page,
                // hasMore and city filter stay as they were, and the caller gets hasData false.
                if (data?.consultants?.takeIf { it.isNotEmpty() } != null) {
                    hasData = true
                    // A location that returned results is copied into the city filter, so it stays
                    // in effect after locationFilterParams is cleared.
                    locationFilterParams?.let {
                        cityFilterParams.clear()
                        cityFilterParams.putAll(it)
                    }
                    consultants.clear()
                    data?.consultants?.let {
                        consultants.addAll(it)
                        requestConsultStatus(it, statusCallback)
                    }
                    currentPageNum = data?.pageNum ?: 1
                    hasMore = data?.pageNum ?: 0 < data?.totalPage ?: 0
                }
            }
            callback(success, hasData, locationFilterParams, error)
            locationFilterParams = null
        }
    }

    // 加载更多
    fun loadMore(callback: (success: Boolean, error: Throwable?) -> Unit, statusCallback: (hasData: Boolean) -> Unit) {
        // On failure, neither the page counter nor hasMore changes, so retrying asks for the same
        // page.
        requestConsultList(currentPageNum + 1) { success, data, error ->
            if (success) {
                data?.consultants?.let {
                    consultants.addAll(it)
                    requestConsultStatus(it, statusCallback)
                }
                currentPageNum = data?.pageNum ?: 1
                hasMore = data?.pageNum ?: 0 < data?.totalPage ?: 0
            }
            callback(success, error)
        }
    }

    private fun requestConsultList(pageNum: Int, callback: (success: Boolean, data: JDConsultListData?, error: Throwable?) -> Unit) {
        val map = mutableMapOf<String, String>()

        // A location filter, when present, is used instead of the city filter; the two are never
        // sent together.
        if (locationFilterParams.isNullOrEmpty()) {
            // 合并所有筛选条件，如果有地址则不用城市
            map.putAll(cityFilterParams)
        } else {
            locationFilterParams?.let { map.putAll(it) }
        }
        map.putAll(worryTypeFilterParams) // 合并所有筛选条件
        map.putAll(priceFilterParams)
        map.putAll(timesFilterParams)
        map.putAll(moreFilterParams)
        // Tally values are added to any existing value for the same key instead of replacing it:
        // with "k"="a" already in the map and tally "k"="b", the result is "a,b".
        tallyFilterParams?.let {
            it.forEach { entry ->
                if (map[entry.key].isNullOrEmpty()) {
                    map[entry.key] = entry.value
                } else {
                    map[entry.key] = "${map[entry.key]},${entry.value}"
                }
            }
        }

        // This check runs before the keyword is merged, so searchSelf is added only for a
        // first-page keyword search with no other filters set.
        if (map.isEmpty() && !keywordFilterParams.isNullOrEmpty() && pageNum == 1) {
            map["searchSelf"] = "true"
        }

        // Keyword and other parameters are merged after the filter groups, so they overwrite any
        // keys they share; pageNum is written last and always wins.
        keywordFilterParams?.let {
            map.putAll(it) // 合并搜索参数
        }

        otherFilterParams?.let {
            map.putAll(it) // 合并其他特定入口筛选参数
        }

        map["pageNum"] = pageNum.toString()

        // Runs inside the stream, before the observer sees the data, so callbacks get items that
        // already carry cached values; a cached price is divided by 100, so 15000 becomes 150, and
        // a null price becomes 0.
        val observable = api.consultantsList(map).map {
            it.data?.consultants?.forEach { item ->
                item.id?.let { id ->
                    consultantsStatusCache[id]?.let { cache ->
                        item.reservationStatus = cache.reservation_status // 更新缓存的预约状态
                        item.consultationPrice = cache.price?.div(100) ?: 0 // 更新缓存的价格信息
                    }
                }
            }
            return@map it
        }
        task(observable, object : JDObserver<JDConsultListData>() {
            override fun onSuccess(data: JDConsultListData?) {
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    // 更新每个老师的状态信息
    private fun requestConsultStatus(list: List<JDConsulListEntity>, callback: (hasData: Boolean) -> Unit) {
        // Builds a comma-joined id list and skips null or empty ids: ids "a", null, "b" give
        // "a,b". If no id remains, no request is made and the callback is never called.
        val sb = StringBuilder()
        list.forEach {
            if (it.id.isNullOrEmpty()) return@forEach
            if (sb.isNotEmpty()) sb.append(",")
            sb.append(it.id)
        }
        if (sb.isNotEmpty()) {
            task(api.status(sb.toString()), object : QSObserver<JDResponse<Map<String, JDConsultListItemStatus>>>() {
                override fun onResponse(response: JDResponse<Map<String, JDConsultListItemStatus>>) {
                    val data = response.data
                    if (!data.isNullOrEmpty()) {
                        // Updates the same entity objects held in consultants, so the list changes
                        // in place and statusCallback is the signal to redraw.
                        list.forEach {
                            if (it.id.isNullOrEmpty()) return@forEach
                            data[it.id]?.let { item ->
                                it.reservationStatus = item.reservation_status // 更新预约状态
                                it.consultationPrice = item.price?.div(100) ?: 0 // 更新价格信息
                                consultantsStatusCache[it.id] = item // 缓存状态信息
                            }
                        }
                        // Reports true whenever the response map is non-empty, even if none of its
                        // keys matched an id in the list.
                        callback(true)
                    } else {
                        callback(false)
                    }
                }

                override fun onFail(error: Throwable) {
                    callback(false)
                }
            })
        }
    }

    // 更新筛选参数
    fun updateFilterParams(type : String, params : Map<String, String>?) {
        // An unknown type is ignored. For the five map-backed groups, null params empties the
        // group. For the other four, the value is stored as given, and null removes that filter.
        when (type) {
            "city" -> {
                cityFilterParams.clear()
                params?.let { cityFilterParams.putAll(it) }
            }
            "fileId" -> {
                worryTypeFilterParams.clear()
                params?.let { worryTypeFilterParams.putAll(it) }
            }
            "price" -> {
                priceFilterParams.clear()
                params?.let { priceFilterParams.putAll(it) }
            }
            "times" -> {
                timesFilterParams.clear()
                params?.let { timesFilterParams.putAll(it) }
            }
            "more" -> {
                moreFilterParams.clear()
                params?.let { moreFilterParams.putAll(it) }
            }
            // 地址
            "location" -> {
                locationFilterParams = params
            }
            // 关键字
            "keyword" -> {
                keywordFilterParams = params
            }
            // 消消看
            "tally" -> {
                tallyFilterParams = params
            }
            "other" -> {
                otherFilterParams = params
            }
        }
    }

    /**
     * Retrofit interface; JvmSuppressWildcards keeps the Map parameter free of wildcard types so
     * Retrofit can read its type arguments.
     */
    interface Api {

        @GET("/capi/consultation/consultants/list")
        @JvmSuppressWildcards
        fun consultantsList(@QueryMap map: Map<String, String>): Observable<JDResponse<JDConsultListData>>

        /**
         * Get 查询单个或多个老师在线状态
         */
        @GET("/mapi/consultant/experts/list/infos")
        @JvmSuppressWildcards
        fun status(@Query("ids") ids: String): Observable<JDResponse<Map<String, JDConsultListItemStatus>>>
    }
}
