/*
 * Holds the state for a consultant search screen and drives its network calls through one `api`
 * instance: filter options, paged consultant lists, per-consultant price and reservation status, a
 * banner and a location. Filter groups set through updateFilterParams are merged into every list
 * request made by refresh or loadMore. Each loaded page then triggers requestConsultStatus, which
 * patches the entities in place and stores results in consultantsStatusCache. Later list responses
 * are prefilled from that cache before they reach callers. loadMore continues from currentPageNum,
 * which only a successful refresh or loadMore sets, so refresh is expected to run first.
 */
package com.valneno.smileback.consult.main.find

import android.content.Context
import com.valneno.smileback.consult.filterList.model.JDAnnualReviewInfo
import com.valneno.smileback.consult.filterList.model.JDConsulListEntity
import com.valneno.smileback.consult.filterList.model.JDConsultFilterData
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.valneno.smileback.consult.filterList.model.JDConsultListData
import com.valneno.smileback.consult.filterList.model.JDConsultListItemStatus
import com.valneno.smileback.consult.filterList.model.JDConsultLocationInfo
import com.valneno.smileback.consult.main.JDConsultantApi
import com.valneno.smileback.consult.main.find.bean.JDConsultantFindBannerData
import com.valneno.smileback.consult.main.find.filterPop.city.JDConsultantLocationUtils
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import io.reactivex.Observable

class JDConsultantFindVM {

    var hasMore = false
    var consultants: MutableList<JDConsulListEntity> = arrayListOf()
    /**
     * Keyed by consultant id; written only by requestConsultStatus and read by requestConsultList
     * to prefill price and reservation status on later responses.
     */
    val consultantsStatusCache: MutableMap<String, JDConsultListItemStatus> by lazy {
        LinkedHashMap<String, JDConsultListItemStatus>()
    }
    var bannerData: JDConsultantFindBannerData? = null
        private set
    var annualReviewInfo: JDAnnualReviewInfo? = null
        private set
    var filterData: JDConsultFilterData? = null
    var locationInfo: JDConsultLocationInfo? = null
        private set

    private val api by lazy {
        JDNetwork.web().create(JDConsultantApi::class.java)
    }
    private val cityFilterParams by lazy {
        LinkedHashMap<String, String>()
    }
    private val priceFilterParams by lazy {
        LinkedHashMap<String, String>()
    }
    private val timesFilterParams by lazy {
        LinkedHashMap<String, String>()
    }
    private val moreFilterParams by lazy {
        LinkedHashMap<String, String>()
    }
    /**
     * Unlike the four grouped maps, these two hold the caller's map itself and may be null.
     */
    private var sortTypeFilterParams: Map<String, String>? = null
    private var tallyFilterParams: Map<String, String>? = null
    /**
     * Stays 0 until a list request succeeds, so a loadMore before any refresh asks for page 1.
     */
    private var currentPageNum: Int = 0

    /**
     * Changes the response before it is stored: adds a value-less first entry to gender and
     * typeId, and replaces timesSlot with four fixed options valued "0" to "3". It also puts an
     * entry at the front of the children of the mobileCities value equal to "热门城市". If `data` is
     * null, none of these changes run.
     */
    fun filer(callback: (success: Boolean, data: JDConsultFilterData?, error: Throwable?) -> Unit) {
        val ob = api.filter().map {
            it.data?.gender?.values?.add(0, JDConsultFilterValue(key = "gender", name = "不限"))
            it.data?.typeId?.values?.add(0, JDConsultFilterValue(key = "typeId", name = "不限"))
            it.data?.timesSlot = JDConsultFilterItem(key = "times", values = ArrayList()).apply {
                values?.add(JDConsultFilterValue(key = "times", name = "全天", value = "0"))
                values?.add(JDConsultFilterValue(key = "times", name = "上午", value = "1"))
                values?.add(JDConsultFilterValue(key = "times", name = "下午", value = "2"))
                values?.add(JDConsultFilterValue(key = "times", name = "晚上", value = "3"))
            }
            it.data?.mobileCities?.values?.let { values ->
                values.find { cv -> cv.value == "热门城市" }?.children?.add(
                    0,
                    JDConsultFilterValue(key = "location", name = "当前城市")
                )
            }
            it
        }
        task(ob, object : JDObserver<JDConsultFilterData>() {

            override fun onSuccess(data: JDConsultFilterData) {
                filterData = data
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    fun refresh(
        callback: (success: Boolean, error: Throwable?) -> Unit,
        statusCallback: (success: Boolean) -> Unit
    ) {
        requestConsultList(1) { success: Boolean, data: JDConsultListData?, error: Throwable? ->
            annualReviewInfo = data?.annualReview
            // Cleared before the success check, so a failed refresh leaves an empty list and a
            // null annualReviewInfo.
            consultants = arrayListOf()
            if (success) {
                if (!data?.consultants.isNullOrEmpty() && data != null) {
                    data.consultants?.let {
                        // Index where the advert entity goes; the header entity (type 1) takes
                        // index 0, so the slot moves to 6 to keep five consultants before the
                        // advert.
                        var defaultSlot = 5
                        if (data.needRecommendHeader) {
                            consultants.add(JDConsulListEntity().apply {
                                type = 1
                            })
                            defaultSlot++
                        }
                        consultants.addAll(it)
                        // 选中北京或未选城市时，插入广告
                        if (consultants.size > 0) {
                            var shouldAdd = true
                            // With no city filter the advert is always added; with one, only if
                            // provinceName or cityName contains "北京".
                            if (cityFilterParams.isNotEmpty()) {
                                shouldAdd = (cityFilterParams["provinceName"]?.contains("北京")
                                    ?: false) || (cityFilterParams["cityName"]?.contains("北京")
                                    ?: false)
                            }
                            if (shouldAdd) {
                                val calendarEntity = JDConsulListEntity().apply {
                                    advertImage = this@JDConsultantFindVM.advertImage
                                    advertLink = this@JDConsultantFindVM.advertLink
                                    type = 2
                                }
                                // The advert is inserted only if more than one item would follow
                                // it. Example: with 10 consultants and no header, size 10 gives 5
                                // < 9, so it goes at index 5. With 6 consultants, 5 < 5 fails and
                                // it is appended at the end.
                                if (defaultSlot < consultants.size - 1) {
                                    consultants.add(defaultSlot, calendarEntity)
                                } else {
                                    consultants.add(calendarEntity)
                                }
                            }
                        }
                        // Status is requested only for the page's consultants, not for the header
                        // or advert entities.
                        requestConsultStatus(it, statusCallback)
                    }
                }
                currentPageNum = data?.pageNum ?: 1
                // A fallback recommendation list (needRecommendHeader true) never reports more
                // pages, so loadMore is not offered for it.
                hasMore = (data?.pageNum
                    ?: 0) < (data?.totalPage ?: 0) && data?.needRecommendHeader == false
            } else {
                hasMore = false
            }
            callback(success, error)
        }
    }

    fun loadMore(
        callback: (success: Boolean, error: Throwable?) -> Unit,
        statusCallback: (success: Boolean) -> Unit
    ) {
        // On failure nothing changes, so a retry asks for the same page again.
        requestConsultList(currentPageNum + 1) { success: Boolean, data: JDConsultListData?, error: Throwable? ->
            if (success) {
                data?.consultants?.let {
                    consultants.addAll(it)
                    requestConsultStatus(it, statusCallback)
                }
                currentPageNum = data?.pageNum ?: 1
                // Unlike refresh, this does not check needRecommendHeader.
                hasMore = (data?.pageNum ?: 0) < (data?.totalPage ?: 0)
            }
            callback(success, error)
        }
    }

    private fun requestConsultList(
        pageNum: Int,
        callback: (success: Boolean, data: JDConsultListData?, error: Throwable?) -> Unit
    ) {
        // Groups are merged in a fixed order, so a key present in several groups keeps the value
        // from the last one: city, then price, times, more, then sortType.
        val params = LinkedHashMap<String, String>().apply {
            putAll(cityFilterParams)
            putAll(priceFilterParams)
            putAll(timesFilterParams)
            putAll(moreFilterParams)
            sortTypeFilterParams?.let { putAll(it) }
            // Tally values are joined with a comma onto any value already under the same key.
            // Example: more gives "tag"="a" and tally gives "tag"="b", so the result is "a,b".
            tallyFilterParams?.forEach { entry ->
                val key = entry.key
                val value = entry.value
                val oldV = get(key)
                if (oldV.isNullOrEmpty()) {
                    this[key] = value
                } else {
                    this[key] = StringBuilder(oldV).append(",").append(value).toString()
                }
            }
        }
        // Set after all filters, so it overrides any filter key named "pageNum".
        params["pageNum"] = pageNum.toString()

        val ob = api.consultantsList(params)
            .flatMap {
                // 筛选结果为空时，改为请求不带筛选条件的推荐列表
                if (pageNum == 1 && it.data?.consultants.isNullOrEmpty()) {
                    val noLocationParam = mapOf(
                        "pageNum" to "1"
                    )
                    // This second request sends only pageNum=1 and drops every filter; the flag
                    // tells refresh to add the recommendation header.
                    api.consultantsList(noLocationParam).map { data ->
                        data.data?.needRecommendHeader = true
                        data
                    }
                } else {
                    it.data?.needRecommendHeader = false
                    Observable.just(it)
                }
            }.map {
                // Entities seen in an earlier status response get their cached price (divided by
                // 100, e.g. 1500 becomes 15) and reservation status before callers see them.
                it.data?.consultants?.forEach { entity ->
                    entity.id?.let { id ->
                        consultantsStatusCache[id]?.let { v ->
                            entity.consultationPrice = v.price?.div(100)
                            entity.reservationStatus = v.reservation_status
                        }
                    }
                }
                it
            }
        task(ob, object : JDObserver<JDConsultListData>() {
            override fun onSuccess(data: JDConsultListData) {
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    private fun requestConsultStatus(
        list: List<JDConsulListEntity>,
        callback: (success: Boolean) -> Unit
    ) {
        // Builds a comma-separated id list such as "a,b,c", skipping null or empty ids.
        val ids = StringBuilder()
        list.forEach {
            if (!it.id.isNullOrEmpty()) {
                if (ids.isNotEmpty()) {
                    ids.append(",")
                }
                ids.append(it.id)
            }
        }
        // With no usable ids, no request is made and the callback is never invoked.
        if (ids.isEmpty()) {
            return
        }
        task(
            api.status(ids.toString()),
            object : QSObserver<JDResponse<Map<String, JDConsultListItemStatus>>>() {
                override fun onResponse(response: JDResponse<Map<String, JDConsultListItemStatus>>) {
                    // An empty or missing map is reported as failure, and the entities keep
                    // whatever values they had.
                    if (response.data == null || response.data?.isEmpty() == true) {
                        callback(false)
                        return
                    }
                    // Mutates the same entity objects already held in consultants, so the UI
                    // reflects new values after the callback without a list reload.
                    list.forEach {
                        val id = it.id
                        if (!id.isNullOrEmpty()) {
                            val item = response.data!![id]
                            if (item != null) {
                                it.consultationPrice = item.price?.div(100)
                                it.reservationStatus = item.reservation_status
                                consultantsStatusCache[id] = item
                            }
                        }
                    }
                    callback(true)
                }

                override fun onFail(e: Throwable) {
                    callback(false)
                }
            })
    }

    /**
     * For the four grouped types, the old values are cleared before the copy, so passing null
     * removes that group. Unknown types are ignored. Changes take effect on the next refresh or
     * loadMore.
     */
    fun updateFilterParams(type: String, params: Map<String, String>?) {
        when(type) {
            "city" -> {
                cityFilterParams.clear()
                params?.let {
                    cityFilterParams.putAll(it)
                }
            }
            "price" -> {
                priceFilterParams.clear()
                params?.let {
                    priceFilterParams.putAll(it)
                }
            }
            "times" -> {
                timesFilterParams.clear()
                params?.let {
                    timesFilterParams.putAll(it)
                }
            }
            "more" -> {
                moreFilterParams.clear()
                params?.let {
                    moreFilterParams.putAll(it)
                }
            }
            "sortType" -> {
                sortTypeFilterParams = params
            }
            "tally" -> {
                tallyFilterParams = params
            }
        }
    }

    /**
     * bannerData is overwritten even when the request fails, so it can become null.
     */
    fun loadBanner(
        context: Context?,
        callback: (success: Boolean, data: JDConsultantFindBannerData?, error: Throwable?) -> Unit,
        locationCallback: (() -> Unit)
    ) {
        quicklyTask2(
            api.findBanner()
        ) { success: Boolean, data: JDConsultantFindBannerData?, error: Throwable? ->
            bannerData = data
            // Location is fetched only after a successful banner load and only while no location
            // has been stored. A null context skips it. locationCallback fires from the location
            // result, usually after `callback`.
            if (success && locationInfo == null) {
                context?.let {
                    JDConsultantLocationUtils(it).simpleGetLocation { _, info ->
                        locationInfo = info
                        locationCallback()
                    }
                }
            }
            callback(success, data, error)
        }
    }

    /**
     * Image and link copied onto the advert entity (type 2) that refresh inserts.
     */
    private val advertImage =
        "//img.example/uploads/1595663f2c65475c8372384c6f1a86c5.png"
    private val advertLink = "https://link.example/t/qi"
}
