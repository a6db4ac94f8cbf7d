/*
 * Holds the state behind a paged consultant list and a top area of banners and recommendations,
 * fetched as Rx streams and handed back through plain callbacks. refresh and loadMore both call
 * requestConsultList, which adds each consultant's booking status and price from a second status
 * call. refresh then rebuilds the list, with fallback or supplementary results, placeholder rows
 * keyed by the type string, an advert and a match-recommend slot. loadTopData should run before
 * refresh, because refresh checks topData to decide whether it must fetch the recommendations
 * itself. Every path ends in judgeAddNoMoreFooter, which keeps the end-of-list footer consistent
 * with hasMore.
 */
package com.valneno.module.consult.center.consultants

import com.valneno.module.consult.JDConsultConfigSp
import com.valneno.module.consult.JDConsultantApi
import com.valneno.module.consult.center.consultants.bean.JDConsultantBannerAndRmdData
import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterInfo
import com.valneno.module.consult.search.model.JDAnnualReviewInfo
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.module.consult.search.model.JDConsultListData
import com.valneno.module.consult.search.model.JDConsultListItemStatus
import com.valneno.module.consult.search.model.JDConsultListShareInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.task
import com.open.qskit.utils.DateUtils

import io.reactivex.Observable

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import retrofit2.http.GET

/**
 * pageType picks the branch in refresh and the time format in requestConsultList; the values the
 * code checks are "all", "local" and "times".
 */
class JDConsultantsVM(val pageType: String = "all") {

    // 接口
    private val api: JDConsultantApi by lazy {
        JDNetwork.web().create(JDConsultantApi::class.java)
    }

    /**
     * This is a second Retrofit service built from the nested Api interface, used only for the
     * banner and recommendation endpoint.
     */
    private val topApi by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    var filterInfo : JDConsultantSelectFilterInfo? = null

    // 数据
    var consultants = mutableListOf<JDConsulListEntity>()
    /**
     * hasMore is true while pageNum is below totalPage. When refresh merges in fallback or video
     * results it forces totalPage to 1, so loadMore gets no further pages.
     */
    var hasMore = false
    /**
     * Holds the page number from the last successful response; loadMore asks for this value plus
     * one.
     */
    private var currentPageNum = 0
    var shareInfo: JDConsultListShareInfo? = null
    var annualReviewInfo: JDAnnualReviewInfo? = null
        private set

    // 推荐位数据(banner + 今日推荐)
    var topData: JDConsultantBannerAndRmdData? = null
        private set

    /**
     * Filled only by refreshSelf and kept apart from consultants.
     */
    var selfConsultants: MutableList<JDConsulListEntity>? = null

    /**
     * Decides in loadTopData whether banner entries of type "local" are shown.
     */
    var haveLocalConsultant = false
        private set

    /**
     * A single footer entry is reused so judgeAddNoMoreFooter can remove it before it decides
     * again, and the list never holds two footers.
     */
    private val noMoreFooter = JDConsulListEntity(
        type = "6"
    )

    private val advertImage =
        "https://static.example/20240827/5b7dd1abc3104ed29c73e57e9cf308f8.jpg"

    private val advertLink =
        "/forest?jdxl_utm_source=ops_1004&jdxl_utm_medium=consultation-tab2-list&jdxl_utm_term=5"

    /**
     * A null or zero time gives null. Otherwise the time is measured from today's midnight in
     * GMT+8, not from now. For example, 30 hours after midnight falls in the second 24-hour band,
     * so the text reads tomorrow plus HH:mm. A time 80 hours out uses the MM.dd HH:mm form, and
     * any time before today's midnight gives null.
     */
    private fun formatFirstTime(mill: Long?): String? {
        val mill = mill ?: 0L
        if (mill == 0L) return null
        // Midnight is built in a fixed GMT+8 calendar, so the day bands do not depend on the
        // device's time zone.
        val cc = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"), Locale.CHINA)
        cc.timeZone = TimeZone.getTimeZone("GMT+08")
        cc.set(Calendar.MILLISECOND, 0)
        cc.set(Calendar.SECOND, 0)
        cc.set(Calendar.MINUTE, 0)
        cc.set(Calendar.HOUR_OF_DAY, 0)
        val nowMill = cc.timeInMillis
        if (mill > nowMill) {
            val waitMill = mill - nowMill
            if (waitMill < 1000 * 60 * 60 * 24) return "最早可约今天" + DateUtils.mill2DateBJ(mill, "HH:mm")
            if (waitMill < 1000 * 60 * 60 * 24 * 2) return "最早可约明天" + DateUtils.mill2DateBJ(mill, "HH:mm")
            if (waitMill < 1000 * 60 * 60 * 24 * 3) return "最早可约后天" + DateUtils.mill2DateBJ(mill, "HH:mm")
            return "最早可约" + DateUtils.mill2DateBJ(mill, "MM.dd HH:mm")
        } else {
            return null
        }
    }

    //如果满足条件添加今日推荐，但是刚加载topData为空的情况，需要自己添加一遍数据
    fun judgeAddMatchRecommend(consultants: MutableList<JDConsulListEntity>?): Boolean {
        // The slot is inserted only when no type "3" entry exists, and the method returns whether
        // it inserted one. The base index is 10, plus one if a type "1" row is present and plus
        // one if a type "2" advert is present. That index is capped at the list size.
        if (consultants.isNullOrEmpty()) return false
        val firstMatchRecommend = consultants.firstOrNull { it.type == "3" }
        if (firstMatchRecommend == null) {
            val hasVip = consultants.find { it.type == "1" } != null
            var addPosition = if (hasVip) 11 else 10
            val hasAdvert = consultants.find { it.type == "2" } != null
            if (hasAdvert) addPosition += 1

            // Example: with 8 rows and no type "1" or "2" rows, 10 is capped to 8, which appends
            // the slot at the end. With 15 rows that include both types, the slot goes at index
            // 12.
            if (addPosition > consultants.size) addPosition = consultants.size

            //有无更多数据的footer时，位置前移一位
            val firstNoMoreFooter = consultants.firstOrNull { it.type == "6" }
            // The footer sits last, so stepping back one keeps the slot in front of it. After
            // capping, 8 rows with a footer give index 7. The list is non-empty here, so the index
            // stays at zero or above.
            if (firstNoMoreFooter != null) {
                addPosition -= 1
            }

            consultants.add(
                addPosition,
                JDConsulListEntity(
                    type = "3"
                )
            )

            return true
        }

        return false
    }

    /**
     * Removes only the first type "3" entry and returns whether one was removed.
     */
    fun onCloseMatchRecommendAdvert(save: Boolean): Boolean {

        if (save) {
            // Writing false under a key built from the user id stops later refreshes from adding
            // the slot again for this user.
            JDConsultConfigSp().putBoolean(
                "show_match_recommend_advert_"
                        + JDUserHelper.get.userId(),
                false
            )
        }

        val firstMatchRecommend = consultants.firstOrNull {
            it.type == "3"
        }

        if (firstMatchRecommend != null) {
            consultants.remove(firstMatchRecommend)
            return true
        }

        return false
    }

    // 在顶部开始加载页面数据
    fun refresh(callback: (ok: Boolean, error: Throwable?) -> Unit) {
        // requestConsultList writes pageNum, a default pageSize and mixed into this map itself, so
        // filterInfo's totalParams keeps those keys afterward.
        val totalParams = filterInfo?.totalParams
        requestConsultList(1, totalParams)
            .flatMap {
                if (it.success){
                    if (pageType == "all"){
                        //搜到的数据为空时，不带筛选条件重新请求并填充
                        val data = it.data
                        // The fallback request carries only pageNum, so none of the filters apply.
                        // A type "1" row goes first as a marker, and totalPage is set to 1 so
                        // there is no paging over the unfiltered list.
                        if (data?.consultants.isNullOrEmpty()){
                            val params = mutableMapOf<String, String>().apply {
                                put("pageNum", "1")
                            }
                            return@flatMap requestConsultList(1, params).map { resp ->
                                resp.data?.consultants?.add(0, JDConsulListEntity(type = "1"))
                                resp.data?.totalPage = 1
                                resp
                            }
                        }
                    } else if (pageType == "local"){
                        //不足三个咨询师时，再请求视频咨询师塞进去
                        val consultantsSize = it.data?.consultants?.size ?: 0
                        // With fewer than three local results, up to 5 video consultants are
                        // fetched and zipped onto the same response.
                        if (consultantsSize < 3){
                            val params = mutableMapOf<String, String>().apply {
                                put("typeId", "video")
                                put("pageSize", "5")
                                put("pageType", pageType)
                            }
                            // A missing list is replaced with an empty one so the separator and
                            // the video rows still have somewhere to go. The type "4" row is added
                            // only when the video call returned a list.
                            return@flatMap Observable.just(it).zipWith(requestConsultList(1, params)) { localData, videoData ->
                                if (localData.data?.consultants == null){
                                    localData.data?.consultants = mutableListOf<JDConsulListEntity>()
                                }
                                val videoConsultants = videoData.data?.consultants
                                if(videoConsultants != null) {
                                    localData.data?.consultants?.add(JDConsulListEntity(type = "4"))
                                    localData.data?.consultants?.addAll(videoConsultants)
                                }
                                localData.data?.totalPage = 1
                                localData
                            }
                        }
                    }
                }

                Observable.just(it)
            }
            .flatMap {

                val consultants = it.data?.consultants
                // The advert applies only to a successful "all" page that has rows. It is shown
                // when no city is chosen, or when the province or city name contains the Beijing
                // text.
                if (pageType == "all" && it.success && !consultants.isNullOrEmpty()) {
                    // 未选城市或选的是北京时，插入广告
                    val provinceName = totalParams?.get("provinceName")
                    val cityName = totalParams?.get("cityName")
                    if (filterInfo?.city == null
                        || provinceName?.contains("北京") == true
                        || cityName?.contains("北京") == true
                    ) {
                        val firstIsVip = consultants.getOrNull(0)?.type == "1"

                        val advert = JDConsulListEntity(
                            type = "2",
                            advertImage = advertImage,
                            advertLink = advertLink
                        )
                        // The advert goes after 5 consultants, or after 6 if a type "1" marker is
                        // first. Example: 8 rows starting with a marker put it at index 6. With 4
                        // rows, the size is not above the threshold, so it is appended.
                        if (consultants.size > if (firstIsVip) 6 else 5) {
                            consultants.add(
                                if (firstIsVip) 6 else 5,
                                advert
                            )
                        } else consultants.add(advert)
                    }
                }

                // The preference defaults to true, so the slot is considered until the user closes
                // it with save set.
                if (JDConsultConfigSp().getBoolean(
                    "show_match_recommend_advert_"
                        + JDUserHelper.get.userId(),
                    true
                )
                ) {
                    // If topData is already loaded, it is used without a network call. The slot is
                    // added only when its recommendation list is empty.
                    if (topData != null) {
                        if (topData?.consultantRecommendList.isNullOrEmpty()) {
                            judgeAddMatchRecommend(it.data?.consultants)
                        }

                        return@flatMap Observable.just(it)
                    }

                    // If topData is not loaded yet, the top endpoint is fetched here just to check
                    // its recommendation list. The result is not stored in topData.
                    return@flatMap Observable.just(it)
                        .zipWith(topApi.consultantsTopThree()) { listData, topThreeData ->
                            if (topThreeData.data?.consultantRecommendList.isNullOrEmpty()) {
                                judgeAddMatchRecommend(listData.data?.consultants)
                            }
                            listData
                        }
                }

                Observable.just(it)
            }
            .task(object : JDObserver<JDConsultListData>() {

                override fun onSuccess(data: JDConsultListData?) {

                    annualReviewInfo = data?.annualReview
                    currentPageNum = data?.pageNum ?: 1
                    hasMore = (data?.pageNum ?: 0) < (data?.totalPage ?: 0)
                    // Replacing the whole list drops any earlier pages and placeholder rows. The
                    // footer is then decided again from the new hasMore.
                    consultants = data?.consultants ?: mutableListOf()
                    shareInfo = data?.shareInfo
                    judgeAddNoMoreFooter()

                    callback(true, null)
                }

                override fun onFail(error: Throwable) {

                    callback(false, error)
                }
            })
    }

    fun loadMore(callback: (ok: Boolean, error: Throwable?) -> Unit) {

        requestConsultList(
            currentPageNum + 1,
            filterInfo?.totalParams
        )
            .map {

                if (it.success && it.data?.consultants.isNullOrEmpty().not()) {

                    val consultants = mutableListOf<JDConsulListEntity>()

                    // Rows whose id already appears in the list are filtered out, so overlap
                    // between pages does not show a consultant twice.
                    it.data?.consultants?.forEach { consultant ->

                        if (this.consultants.firstOrNull { it.id == consultant.id } == null) {

                            consultants.add(consultant)
                        }
                    }

                    it.data?.consultants = consultants
                }

                it
            }
            .task(object : JDObserver<JDConsultListData>() {

                override fun onSuccess(data: JDConsultListData?) {

                    // The filtered rows are appended only when something is left. Paging state
                    // still moves forward when every row was a duplicate.
                    if (data?.consultants.isNullOrEmpty().not()) {

                        this@JDConsultantsVM.consultants.addAll(data?.consultants ?: mutableListOf())
                    }

                    currentPageNum = data?.pageNum ?: 1
                    hasMore = (data?.pageNum ?: 0) < (data?.totalPage ?: 0)
                    judgeAddNoMoreFooter()
                    callback(true, null)
                }

                override fun onFail(error: Throwable) {

                    callback(false, error)
                }
            })
    }

    private fun requestConsultList(pageNum: Int, params: MutableMap<String, String>?): Observable<JDResponse<JDConsultListData>> {

        // A null map is replaced with a new empty one. A pageSize given by the caller, such as 5
        // for the video request, is kept; otherwise it defaults to 10.
        val totalParams = params ?: mutableMapOf()

        totalParams["pageNum"] = "$pageNum"
        if (totalParams["pageSize"].isNullOrEmpty()) {
            totalParams["pageSize"] = "10"
        }

        val fromTop = pageNum == 1

        totalParams["mixed"] = "true"

        return api.consultantsList(totalParams)
            .flatMap {

                // The ids are joined with commas, for example "a,b", so one status call covers the
                // whole page. Rows with an empty id are left out of that call.
                var statusIds = ""
                it.data?.consultants?.forEachIndexed { index, consultant ->

                    consultant.annualReview = it.data?.annualReview
                    // Page 1 keeps the raw position. Later pages offset by (pageNum-1)*10, so page 2
                    // item 0 gets 10. This assumes the default page size of 10.
                    consultant.index = if (fromTop) index else (pageNum - 1) * 10 + index

                    if (consultant.id.isNullOrEmpty().not()) {
                        if (statusIds.isNotEmpty()) statusIds += ","
                        statusIds += consultant.id
                    }
                }

                // 查询列表中咨询师的预约状态和价格
                if (statusIds.isNotEmpty()) {

                    // The onErrorReturn replaces a failed status call with an empty successful
                    // response. The zip then still emits, and the list arrives without status
                    // fields.
                    Observable.just(it)
                        .zipWith(
                            api.status(statusIds)
                                .onErrorReturn { data ->

                                    // 状态接口失败时不影响列表
                                    val data = JDResponse<Map<String, JDConsultListItemStatus>>()
                                    data.success = true
                                    data
                                }
                        ) { data, statusData ->

                            if (statusData.data.isNullOrEmpty().not()) {

                                data.data?.consultants?.forEach {

                                    if (it.id.isNullOrEmpty().not()) {

                                        val status = statusData.data?.get(it.id)

                                        if (status != null) {

                                            it.reservationStatus = status.reservation_status
                                            val firstReservationTime = status.first_reservation_time
                                            // Only a positive first reservation time is formatted.
                                            // The "times" page uses the relative day labels from
                                            // formatFirstTime, and other pages use an absolute
                                            // month-day form.
                                            if (firstReservationTime != null && firstReservationTime > 0) {
                                                if (pageType == "times") {
                                                    it.firstReservationTime = formatFirstTime(firstReservationTime)
                                                } else {
                                                    it.firstReservationTime = DateUtils.mill2DateBJ(firstReservationTime, "MM月dd日 HH:mm 可约")
                                                }
                                            }
                                            // The price is divided by 100 before it is stored, so
                                            // a raw 12900 becomes 129. A null price gives 0.
                                            it.consultationPrice = (status.price ?: 0) / 100
                                            it.hasShips = status.hasShips
                                        }
                                    }
                                }
                            }
                            data
                        }
                } else {

                    Observable.just(it)
                }
            }
    }

    // 加载kingkang数据
    fun loadTopData(callback: () -> Unit) {

        topApi.consultantsTopThree()
            .map {
                // With no local consultant, showBanner is rebuilt without type "local" entries.
                // Otherwise it shares the full banner list. topData is updated only on success,
                // but the callback runs either way.
                if (haveLocalConsultant) {
                    it.data?.showBanner = it.data?.banner
                } else {
                    it.data?.showBanner = mutableListOf()
                    it.data?.banner?.forEach { bannerData ->
                        if (bannerData.type != "local") {
                            it.data?.showBanner?.add(bannerData)
                        }
                    }
                }

                it
            }
            .quicklyTask2 { ok, data, _ ->
                if (ok) {
                    topData = data
                }
                callback.invoke()
            }
    }

    fun refreshKingKangData(haveConsultant: Boolean) {

        haveLocalConsultant = haveConsultant

        // Only a true value changes topData here, by restoring the full banner. A false value
        // takes effect in the next loadTopData.
        if (haveLocalConsultant) {
            topData?.run {
                showBanner = banner
            }
        }
    }

    private fun judgeAddNoMoreFooter() {

        // The footer is removed first and added back only for a non-empty list with no more pages,
        // so it always ends up last.
        consultants.remove(noMoreFooter)

        if (consultants.isNotEmpty() && hasMore.not()) {

            consultants.add(noMoreFooter)
        }
    }

    interface Api {
        @GET("/capi/consultation/consultants/healthCenter/allConsultants/operate/v2?questionModule=recommendNew")
        fun consultantsTopThree(): Observable<JDResponse<JDConsultantBannerAndRmdData>>
    }

    /**
     * Runs a single keyword search page straight through the api. It skips requestConsultList, so
     * these rows get no status, price or index values.
     */
    fun refreshSelf(keyword: String, callback: (ok: Boolean, error: Throwable?) -> Unit) {

        api.consultantsList(
            mutableMapOf(
                "pageNum" to "1",
                "searchForest" to "true",
                "keyword" to keyword
            )
        )
            .task(object : JDObserver<JDConsultListData>() {
                override fun onSuccess(data: JDConsultListData?) {
                    selfConsultants = data?.consultants
                    callback.invoke(true, null)
                }

                override fun onFail(error: Throwable) {
                    callback.invoke(false, error)
                }
            })
    }
}
