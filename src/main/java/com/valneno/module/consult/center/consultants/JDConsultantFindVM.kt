/*
 * Holds the state behind a paged, filterable consultant list and a top recommendation block, and
 * fetches both over the network. Filter changes go through updateFilterParams, which rebuilds one
 * shared parameter map. refresh and loadMore send that map through requestConsultList, which adds
 * paging keys, falls back to an unfiltered first page when the filtered one is empty, numbers the
 * items and merges per-consultant status from a second call. refresh replaces consultants and
 * inserts header and advert entries, while loadMore appends only items whose ids are not already
 * listed. loadTopData and refreshKingKangData share haveLocalConsultant to decide whether banners
 * of type "local" are shown.
 */
package com.valneno.module.consult.center.consultants

import com.valneno.module.consult.JDConsultantApi
import com.valneno.module.consult.center.consultants.bean.JDConsultantBannerAndRmdData
import com.valneno.module.consult.search.model.JDAnnualReviewInfo
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.module.consult.search.model.JDConsultListData
import com.valneno.module.consult.search.model.JDConsultListItemStatus
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.open.qskit.extension.task

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import retrofit2.http.GET

class JDConsultantFindVM {

    /**
     * Recomputed after each refresh or loadMore from the response's pageNum and totalPage. refresh
     * keeps it false whenever the unfiltered fallback list was returned, so paging stops there.
     */
    var hasMore = false

    //网络广告展示 兜底配置
    private val advertImage = "//img.example/uploads/1595663f2c65475c8372384c6f1a86c5.png"
    private val advertLink =
        "/forest?jdxl_utm_source=ops_1004&jdxl_utm_medium=consultation-tab2-list&jdxl_utm_term=5"

    /**
     * Created on first use and shared by the list request, its fallback and the status lookup.
     */
    internal val api: JDConsultantApi by lazy { JDNetwork.web().create(JDConsultantApi::class.java) }

    /**
     * Built from the nested Api interface and used only by loadTopData.
     */
    private val topApi: Api by lazy { JDNetwork.web().create(Api::class.java) }


    /**
     * Last page number reported by the server. loadMore requests this plus one, and a response
     * without pageNum resets it to 1.
     */
    private var currentPageNum = 0

    /**
     * refresh replaces this with the response's list, so a reference held from before a refresh no
     * longer sees later loadMore additions.
     */
    var consultants = mutableListOf<JDConsulListEntity>()

    /// 年度报告
    var annualReviewInfo: JDAnnualReviewInfo? = null
        private set

    /// 首页顶部个性化推荐
    var topData: JDConsultantBannerAndRmdData? = null
        private set

    /// 是否推荐附近
    var haveLocalConsultant = false
        private set

    /**
     * The sortType and tally maps are kept as the caller passed them, and null clears them. The
     * other four are owned maps that are cleared and refilled on each update.
     */
    private var sortTypeFilterParams: Map<String, String>? = null
    private var tallyFilterParams: Map<String, String>? = null
    private val cityFilterParams by lazy {
        linkedMapOf<String, String>()
    }
    private val worryFilterParams by lazy {
        linkedMapOf<String, String>()
    }
    private val priceFilterParams by lazy {
        linkedMapOf<String, String>()
    }
    private val moreFilterParams by lazy {
        linkedMapOf<String, String>()
    }
    /**
     * Holds the merged request parameters. updateFilterParams clears it, which also drops the
     * paging keys until requestConsultList writes them again.
     */
    private val totalParams = linkedMapOf<String, String>()



    /**
     * 刷新列表
     */
    fun refresh(callback: (Boolean, Throwable?) -> Unit) {
        // Inserts extra entries into the list before the observer stores it, so hasMore and
        // currentPageNum still reflect the server's paging.
        requestConsultList(1)
            .map {
                if (it.success) {
                    val consultants = it.data?.consultants
                    if (!consultants.isNullOrEmpty() && it.data?.consultants != null) {
                        // The advert entry is added when no city filter is set, or when the
                        // province or city name contains "北京".
                        if (cityFilterParams.isEmpty() || (cityFilterParams["provinceName"]?.contains(
                                "北京"
                            ) == true || cityFilterParams["cityName"]?.contains("北京") == true)
                        ) {
                            val item = JDConsulListEntity(
                                advertImage = advertImage, advertLink = advertLink,
                                type = "2"
                            )
                            // With 10 consultants, the advert goes to index 5 and the list grows
                            // to 11. With 6 or fewer, it is appended at the end.
                            if (consultants.size > 6) {
                                consultants.add(5, item);
                            } else {
                                consultants.add(item)
                            }
                        }
                        // Only the fallback path in requestConsultList sets this flag. The type
                        // "1" entry is then placed ahead of everything, including the advert.
                        if (it.data?.needRecommendHeader == true) {
                            consultants.add(
                                0, JDConsulListEntity(
                                    type = "1"
                                )
                            )
                        }
                    }
                }
                it
            }.task(object : JDObserver<JDConsultListData>() {
                override fun onSuccess(data: JDConsultListData?) {
                    annualReviewInfo = data?.annualReview
                    currentPageNum = data?.pageNum ?: 1
                    hasMore =
                        (data?.pageNum ?: 0) < (data?.totalPage ?: 0) && data?.needRecommendHeader != true
                    consultants = data?.consultants ?: mutableListOf()
                    callback.invoke(true, null)
                }

                override fun onFail(error: Throwable) {
                    callback.invoke(false, error)
                }

            })

    }

    /**
     * 加载更多
     */
    fun loadMore(callback: (Boolean, Throwable?) -> Unit) {
        requestConsultList(currentPageNum + 1)
            .map {
                if (it.success) {
                    val tmp = it.data?.consultants
                    // Drops items whose id already appears in consultants, so an overlap between
                    // pages is not shown twice.
                    if (!tmp.isNullOrEmpty()) {
                        it.data?.consultants =
                            tmp.filter { item -> !consultants.any { item.id == it.id } }
                                .toMutableList()
                    }
                }
                it
            }
            .task(object : JDObserver<JDConsultListData>() {
                override fun onSuccess(data: JDConsultListData?) {
                    data?.consultants?.run {
                        if (isNotEmpty()) {
                            // Appends to the list that the last refresh installed.
                            consultants.addAll(this)
                        }
                    }
                    currentPageNum = data?.pageNum ?: 1
                    hasMore =
                        (data?.pageNum ?: 0) < (data?.totalPage ?: 0)
                    callback.invoke(true, null)
                }

                override fun onFail(error: Throwable) {
                    callback.invoke(false, error)
                }

            })
    }

    private fun requestConsultList(nextPage: Int): Observable<JDResponse<JDConsultListData>> {
        // Paging keys are written into the shared filter map, so they stay in it until the next
        // filter update clears them.
        totalParams["pageNum"] = nextPage.toString()
        totalParams["pageSize"] = "10"
        totalParams["mixed"] = "true"
        return api
            .consultantsList(totalParams)
            .flatMap {
                // An empty filtered first page is replaced by a request carrying only pageNum=1.
                // That result skips indexing and the status merge.
                if (nextPage == 1 && it.data?.consultants.isNullOrEmpty()) {
                    return@flatMap api.consultantsList(mapOf("pageNum" to "1"))
                        .map { data ->
                            data.data?.needRecommendHeader = true
                            data
                        }
                }
                it.data?.needRecommendHeader = false
                val stringBuilder = StringBuilder()
                // Each item receives the page's annualReview, a list index and, when its id is
                // non-empty, a place in a comma-joined id list. For example, ids "a", "", "c" give
                // "a,c".
                it.data?.consultants?.forEachIndexed { i, item ->
                    item.annualReview = it.data?.annualReview
                    item.index = if (nextPage == 1) {
                        i
                    } else {
                        // Page 1 uses the raw position. Later pages use (nextPage - 1) * 10 + i, so item
                        // 4 on page 3 gets index 24.
                        (nextPage - 1) * 10 + i
                    }
                    // Items without an id are excluded from the status request and are also
                    // skipped when status is merged.
                    if (!item.id.isNullOrEmpty()) {
                        if (stringBuilder.isNotEmpty()) {
                            stringBuilder.append(",")
                        }
                        stringBuilder.append(item.id)
                    }
                }

                if (stringBuilder.isNotEmpty()) {
                    // Observable.just emits once, so the zip pairs this one page with the single
                    // status response.
                    Observable.just(it).zipWith(
                        api.status(stringBuilder.toString()).onErrorReturn {
                            JDResponse<Map<String, JDConsultListItemStatus>>().apply {
                                this.success = true
                            }
                        },
                        BiFunction { listData, statusData ->
                            statusData.data?.run {
                                if (isNotEmpty()) {
                                    listData?.data?.consultants?.run {
                                        if (isNotEmpty()) {
                                            forEach { item ->
                                                if (!item.id.isNullOrEmpty()) {
                                                    statusData.data?.get(item.id)?.also { status ->
                                                        item.reservationStatus =
                                                            status.reservation_status
                                                        // Price is divided by 100 in integer arithmetic, so
                                                        // 19900 becomes 199 and 150 becomes 1. A null price
                                                        // becomes 0.
                                                        item.consultationPrice = (status.price ?: 0) / 100
                                                        item.hasShips = status.hasShips
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }

                            listData
                        })
                } else {
                    Observable.just(it)
                }
            }
    }

    /**
     * 筛选器回调
     */
    fun updateFilterParams(type: String, params: Map<String, String>?) {
        // Only the named filter group changes. An unknown type changes no group but still triggers
        // the rebuild below.
        when (type) {
            "sortType" -> sortTypeFilterParams = params
            "tally" -> tallyFilterParams = params
            "city" -> {
                cityFilterParams.clear()
                params?.run {
                    cityFilterParams.putAll(params)
                }
            }
            "fileId" -> {
                worryFilterParams.clear()
                params?.run {
                    worryFilterParams.putAll(this)
                }
            }
            "price" -> {
                priceFilterParams.clear()
                params?.run {
                    priceFilterParams.putAll(this)
                }
            }
            "more" -> {
                moreFilterParams.clear()
                params?.run {
                    moreFilterParams.putAll(this)
                }
            }
        }
        // Groups are merged in a fixed order: city, fileId, price, more, then sortType. A later
        // group overwrites an earlier one's value for the same key.
        totalParams.clear()
        if (cityFilterParams.isNotEmpty()) {
            totalParams.putAll(cityFilterParams)
        }
        if (worryFilterParams.isNotEmpty()) {
            totalParams.putAll(worryFilterParams)
        }
        if (priceFilterParams.isNotEmpty()) {
            totalParams.putAll(priceFilterParams)
        }
        if (moreFilterParams.isNotEmpty()) {
            totalParams.putAll(moreFilterParams)
        }
        sortTypeFilterParams?.run { totalParams.putAll(this) }
        // tally values are appended rather than overwritten. If key "x" already holds "a" and
        // tally gives "b", the result is "a,b".
        tallyFilterParams?.forEach {
            totalParams[it.key].also { tmp ->
                if (tmp.isNullOrEmpty()) {
                    totalParams[it.key] = it.value
                } else {
                    totalParams[it.key] = "$tmp,${it.value}"
                }
            }
        }
    }

    /// 加载首页个性化推荐
    fun loadTopData(callback: () -> Unit) {
        topApi.consultantsTopThree()
            .map {
                // 没有本地咨询师时，不展示 local 类型的 banner
                if (!haveLocalConsultant) {
                    // showBanner is rebuilt from banner every time, leaving out type "local"
                    // entries while no local consultant is known.
                    it.data?.showBanner = mutableListOf();
                    it.data?.banner?.forEach { banner ->
                        if (banner.type != "local") {
                            it.data?.showBanner?.add(banner)
                        }
                    }
                } else {
                    it.data?.showBanner = it.data?.banner
                }
                it
            }
            .quicklyTask2 { success, data, _ ->
                if (success) {
                    // topData keeps its previous value on failure, but the callback runs in both
                    // cases.
                    this@JDConsultantFindVM.topData = data
                }
                callback.invoke()
        }
    }
    /// 刷新 kingkang 中的本地图标
    fun refreshKingKangData(haveConsultant: Boolean) {
        // Call this before loadTopData so the filter uses the right flag. Passing false does not
        // hide banners that topData already shows; they stay until the next loadTopData.
        haveLocalConsultant = haveConsultant
        if (haveLocalConsultant) {
            topData?.also {
                it.showBanner = it.banner
            }
        }
    }

    /**
     * Separate Retrofit interface for the top-block endpoint, created through the same
     * JDNetwork.web() builder as the list API.
     */
    interface Api {
        @GET("/capi/consultation/consultants/healthCenter/allConsultants/operate")
        fun consultantsTopThree(): Observable<JDResponse<JDConsultantBannerAndRmdData>>
    }
}
