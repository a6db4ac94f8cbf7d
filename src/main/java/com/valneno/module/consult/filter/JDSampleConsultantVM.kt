/*
 * Loads a paged list of consultant entries through a chain of network calls and keeps the merged
 * result, with paging state, in this object. refresh and loadMore both build their page with
 * requestConsultList. That method fetches the page, pads a short first "local" page with video
 * entries, merges per-id status data, then joins matchType values into one string. refresh
 * replaces the list, while loadMore drops ids already present and appends the rest. Both then
 * update currentPageNum and hasMore and move the footer entry to the end.
 */
package com.valneno.module.consult.filter

import com.valneno.module.consult.JDConsultantApi
import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterInfo
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.module.consult.search.model.JDConsultListData
import com.valneno.module.consult.search.model.JDConsultListItemStatus
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import com.open.qskit.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * pageType enables the short-first-page padding when it equals "local", and it is also sent as a
 * parameter of the video request.
 */
class JDSampleConsultantVM(private val pageType: String) {

    // lazy 并非每次使用都需要创建 api
    private val api by lazy { JDNetwork.web().create(JDConsultantApi::class.java) }
    /**
     * refresh assigns a new list object here, so any caller still holding the old reference will
     * not see later pages.
     */
    var consultants: MutableList<JDConsulListEntity> = ArrayList()//数据源
    /**
     * Derived from the response as pageNum < totalPage, with missing values read as 0. For
     * example, pageNum 2 and totalPage 3 gives true, while missing values give false.
     */
    var hasMore = false // 判断有无更多数据
    /**
     * loadMore asks for this value plus one, so calling loadMore before any refresh requests page
     * 1.
     */
    private var currentPageNum = 0//当前页数,用于加载更多
    /**
     * When set, its totalParams map is reused, and pageNum and mixed are written into it on every
     * request.
     */
    var filterInfo: JDConsultantSelectFilterInfo? = null
    // 底部显示【没有更多了】的 item
    private val noMoreFooter = JDConsulListEntity(type = "6")


    /**
     * 刷新
     */
    fun refresh(callback: (success: Boolean, error: Throwable?) -> Unit) {
        // Always requests page 1 and replaces the list rather than merging into it.
        task(requestConsultList(1), object : JDObserver<JDConsultListData>() {
            override fun onSuccess(data: JDConsultListData?) {
                // Null data leaves an empty list, and an empty list gets no footer.
                consultants = data?.consultants ?: ArrayList()
                currentPageNum = data?.pageNum ?: 1
                hasMore = (data?.pageNum ?: 0) < (data?.totalPage ?: 0)
                judgeAddNoMoreFooter()
                callback.invoke(true, null)
            }

            // On failure the list and the paging state stay as they were.
            override fun onFail(error: Throwable) {
                callback.invoke(false, error)
            }
        })
    }

    /**
     * 加载更多
     */
    fun loadMore(callback: (success: Boolean, error: Throwable?) -> Unit) {
        // The de-duplication runs on the response before the observer sees it, comparing against
        // the list as it is at that moment.
        task(requestConsultList(currentPageNum + 1).map {
            // 1、过滤掉服务端返回的、已在列表中（id 相同）的咨询师
            if (it.success) {
                it.data?.let { model ->
                    model.consultants?.let { list ->
                        if (list.isNotEmpty()) {
                            val resultArray = arrayListOf<JDConsulListEntity>()
                            for (element in list) {
                                // A new entry whose id is null matches any existing entry whose id
                                // is also null, so that entry is dropped.
                                val elementLocal = consultants.firstOrNull { item -> item.id == element.id }
                                if (elementLocal == null) {
                                    resultArray.add(element)
                                }
                            }
                            // Only a non-empty server list is replaced, so empty or unsuccessful
                            // responses pass through unchanged.
                            it.data?.consultants = resultArray
                        }
                    }
                }
            }
            it
        }, object : JDObserver<JDConsultListData>() {
            override fun onSuccess(data: JDConsultListData?) {
                data?.consultants?.let { consultants.addAll(it) }
                // The page number is taken from the response, not incremented locally.
                currentPageNum = data?.pageNum ?: 1
                hasMore = (data?.pageNum ?: 0) < (data?.totalPage ?: 0)
                // New entries were appended after the old footer, so the footer is removed and
                // re-added here to keep it last.
                judgeAddNoMoreFooter()
                callback.invoke(true, null)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, error)
            }
        })
    }

    /**
     * > item: NoMoreFooter
     * 列表不为空且没有更多数据时，在底部添加【没有更多了】item
     */
    private fun judgeAddNoMoreFooter() {
        // Removing the footer first means a footer from an earlier page never stays in the middle
        // of the list or on an emptied list.
        consultants.remove(noMoreFooter)
        if (consultants.isEmpty()) {
            return
        }
        if (hasMore) {
            return
        }
        consultants.add(noMoreFooter)
    }

    /**
     *  请求每页列表数据
     */
    private fun requestConsultList(pageNum: Int): Observable<JDResponse<JDConsultListData>> {
        // With filterInfo set, the filter's own map is changed in place; otherwise a fresh map is
        // built. In both cases mixed is always "true".
        val request = api.consultantsList(filterInfo?.totalParams?.apply {
            put("pageNum", pageNum.toString())
            put("mixed", true.toString())
        } ?: mutableMapOf<String, String>().apply {
            put("pageNum", pageNum.toString())
            put("mixed", true.toString())
        })
        return request.flatMap {
            // 就近页面第一页不足3个咨询师时，在末尾追加看+2 item 和视频咨询师
            if (isTypeLocal() && pageNum == 1 && (it.data?.consultants?.size ?: 0) < 3) {
                // Asks for page 1 of up to 5 video entries. A first page with 2 entries becomes
                // those 2, then the marker item, then up to 5 video entries.
                val params = mapOf(
                    "pageNum" to 1.toString(),
                    "typeId" to "video",
                    "pageSize" to "5",
                    "pageType" to pageType
                )
                // zipWith waits for both responses, so if the video request fails, the zipped
                // stream fails and the whole page fails with it.
                Observable.just(it).zipWith(
                    api.consultantsList(params),
                    BiFunction<JDResponse<JDConsultListData>, JDResponse<JDConsultListData>, JDResponse<JDConsultListData>> { oneResponse, twoResponse ->
                        if (oneResponse.data?.consultants == null) {
                            // This gives the append below a list to add to; if data itself is
                            // null, nothing is added.
                            oneResponse.data?.consultants = arrayListOf()
                        }
                        // 新建一个类型为看+2 的 item
                        val item = JDConsulListEntity(type = "4")
                        // The marker is added only when the video response has a list, so it never
                        // appears alone.
                        twoResponse.data?.consultants?.let {
                            oneResponse.data?.consultants?.add(item)
                            oneResponse.data?.consultants?.addAll(it)
                        }
                        // 手动把总页数设为1，不再加载更多
                        oneResponse.data?.totalPage = 1;
                        oneResponse
                    })
            } else {
                Observable.just(it)
            }
        }.flatMap {
            // 2、status接口，获取【状态、价格...】等字段，添加到上面接口返回的模型中
            val ids = StringBuilder()
            // Runs over the padded list too, so indexes also count the marker and the video
            // entries. Non-empty ids are joined with commas; ids "a", "" and "b" give "a,b".
            it.data?.consultants?.forEachIndexed { i, entity ->
                entity.annualReview = it.data?.annualReview
                // 序号：第一页为 i，其余页为 (页数 - 1) * 10 + i
                if (pageNum == 1) {
                    entity.index = i
                } else {
                    // Indexes keep counting across pages: page 1 uses i itself, later pages use
                    // (pageNum - 1) * 10 + i, so page 3, i = 2 gives 22.
                    entity.index = (pageNum - 1) * 10 + i
                }
                if (!entity.id.isNullOrEmpty()) {
                    if (ids.isNotEmpty()) {
                        ids.append(",")
                    }
                    ids.append(entity.id)
                }
            }
            if (ids.isNotEmpty()) {
                // A failed status call becomes a successful response with no data, so the zip
                // below returns the page unchanged instead of failing.
                val request = api.status(ids.toString()).onErrorReturn { _ ->
                    JDResponse<Map<String, JDConsultListItemStatus>>().apply {
                        success = true//不成功强制修改为成功响应，让页面继续渲染
                    }
                }
                Observable.just(it).zipWith(request, BiFunction<JDResponse<JDConsultListData>, JDResponse<Map<String, JDConsultListItemStatus>>, JDResponse<JDConsultListData>> { oneResponse, twoResponse ->
                    if (twoResponse.data.isNullOrEmpty() || oneResponse.data?.consultants.isNullOrEmpty()) {
                        return@BiFunction oneResponse
                    }
                    oneResponse.data?.consultants?.forEach { entity ->
                        val id = entity.id
                        if (!id.isNullOrEmpty()) {
                            val oldTop = twoResponse.data?.get(id)
                            if (oldTop != null) {
                                // 更新【预约状态、咨询价格、hasShips】字段
                                entity.reservationStatus = oldTop.reservation_status
                                // Integer division truncates, so 19999 becomes 199, and a missing
                                // price gives 0.
                                entity.consultationPrice = (oldTop.price ?: 0) / 100
                                entity.hasShips = oldTop.hasShips
                                // 首个可约字段
                                entity.first_reservation_time_format = formatFirstTime(oldTop.first_reservation_time)
                            }
                        }
                    }
                    oneResponse
                })
            } else {
                // When no entry has an id, the status call is skipped.
                Observable.just(it)
            }
        }.map {
            // 3、把【consultants.matchType】列表拼接为 String
            it.data?.consultants?.forEach {
                // The values are joined with " | ", so ["A","B"] gives "A | B". An empty list
                // leaves matchTypeStr untouched.
                if (it.matchType != null) {
                    val matchTypeString = StringBuilder()
                    it.matchType?.forEach { matchType ->
                        if (matchTypeString.isNotEmpty()) {
                            matchTypeString.append(" | ")
                        }
                        matchTypeString.append(matchType)
                    }
                    if (matchTypeString.isNotEmpty()) {
                        it.matchTypeStr = matchTypeString.toString()
                    }
                }
            }
            it
        }
    }

    /**
     * Measures the value from today's midnight in GMT+08. A value 10 hours later reads as today,
     * 30 hours as tomorrow, 50 hours as the day after, and 80 hours gets an MM.dd date. Null, 0,
     * or anything at or before midnight returns null. A time earlier today that has already passed
     * still counts as today.
     */
    fun formatFirstTime(value: Long?): String? {
        if (value == null || value == 0L) return null
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"), Locale.CHINA).apply {
            this.timeZone = TimeZone.getTimeZone("GMT+08")
        }
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        val todayMill = calendar.timeInMillis
        if (value > todayMill) {
            val diffTime = value - todayMill
            // These bounds are at most 259,200,000 milliseconds, which fits in an Int, and they
            // are compared against the Long difference.
            if (diffTime < 24 * 60 * 60 * 1000) {
                return "最早可约今天${DateUtils.mill2DateBJ(value, "HH:mm")}"
            } else if (diffTime < 48 * 60 * 60 * 1000) {
                return "最早可约明天${DateUtils.mill2DateBJ(value, "HH:mm")}"
            } else if (diffTime < 72 * 60 * 60 * 1000) {
                return "最早可约后天${DateUtils.mill2DateBJ(value, "HH:mm")}"
            } else {
                return "最早可约${DateUtils.mill2DateBJ(value, "MM.dd HH:mm")}"
            }
        }
        return null
    }

    private fun isTypeLocal(): Boolean {
        return pageType == "local"
    }
}
