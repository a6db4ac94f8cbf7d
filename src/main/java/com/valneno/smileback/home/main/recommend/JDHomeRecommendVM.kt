/*
 * Loads the home feed for either the recommend page or the tag-based follow page, one page at a
 * time, and accumulates the items in recommendList. Refresh and load-more both go through
 * loadHomeListData. On page 1 it can zip in an advert banner or a science guide entry, then it
 * numbers and filters the items before a JDObserver updates the list and currentPage. The
 * recommend, recommendTag and showGuide flags are read each time a request is built, so set them
 * before calling refresh. The science request can also be run on its own.
 */
package com.valneno.smileback.home.main.recommend

import com.valneno.module.home.main.model.JDHomeMainScienceData
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.home.main.recommend.model.JDHomeListData
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.main.main.JDMainVM
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDHomeRecommendVM {

    /**
     * Built on first use from the JDNetwork web Retrofit instance, then shared by all requests
     * from this VM.
     */
    private val api by lazy { JDNetwork.web().create(Api::class.java) }

    /**
     * 推荐页还是关注页
     */
    var recommend = true
    /**
     * 有兴趣标签用户分类id，如果是推荐页，为0
     */
    var recommendTag: Int = 0
    /**
     * 是否需要引导关注科学课
     */
    var showGuide: Boolean = false
    /**
     * 推荐/关注列表数据
     */
    val recommendList = mutableListOf<JDHomeMediaEntity>()

    fun refreshRecommendList(callback: (success: Boolean, hasMoreData: Boolean, msg: String?) -> Unit) {
        loadHomeListData(1, callback = callback)
    }

    /**
     * Holds the page number returned by the last successful response, not the requested one. A
     * failed load leaves it unchanged, so the next load-more asks for the same page again.
     */
    private var currentPage: Int = 1
    fun loadMoreRecommendList(callback: (success: Boolean, hasMoreData: Boolean, msg: String?) -> Unit) {
        loadHomeListData(currentPage + 1, callback = callback)
    }

    private fun loadHomeListData(page: Int, limit: Int = 10, callback: (success: Boolean, hasMoreData: Boolean, msg: String?) -> Unit) {
        var observable = if (recommend) {
            val map = mutableMapOf<String, String>().apply {
                put("currPage", page.toString())
                put("pageSize", limit.toString())
            }

            // The advert request is zipped in only on the first page, so the banner appears once
            // at the top of the feed.
            if (page == 1) {
                val observableData = io(api.homeList(map))
                //请求广告位
                val observableAD: Observable<JDResponse<JDHomeBannerData>> = io(JDMainVM.banner("home_advert"))

                Observable.zip(observableData, observableAD, BiFunction { dataRes, adRes ->
                    val ad = adRes.data?.banner?.getOrNull(0)?.takeIf { !it.img.isNullOrBlank() }
                    dataRes.data?.list?.takeIf { it.isNotEmpty() }?.let { list ->
                        ad?.let {
                            val bannerEntity = JDHomeMediaEntity(fileAddress = ad.img, linkUrl = ad.linkUrl, title = ad.title, contentId = ad.bannerId, type = 9999)
                            // The banner goes at index 3, or at the end of a shorter list. With 2
                            // items it lands at index 2, and an empty list gets no banner.
                            val index = minOf(list.size, 3)
                            list.add(index, bannerEntity)
                        }
                    }
                    dataRes
                })
            } else {
                api.homeList(map)
            }
        } else {
            // The follow request nests the paging fields under pageReqBean next to the tag id,
            // unlike the flat recommend body.
            val map = mutableMapOf<String, Any?>()
            map["id"] = recommendTag
            map["pageReqBean"] = mutableMapOf<String, String>().apply {
                put("currPage", page.toString())
                put("pageSize", limit.toString())
            }
            val listObservable = io(api.tagList(map))
            // The science entry (type 9998) is inserted at index 2, or at the end of a shorter
            // list. This happens only on page 1, when showGuide is set, the science data is
            // non-null and the list is not empty.
            if (showGuide && page == 1) {
                val scienceObservable = io(scienceApi(false, 0))
                listObservable.zipWith(scienceObservable, BiFunction { listRes, scienceRes ->
                    scienceRes.data?.let { scienceBean ->
                        listRes.data?.list?.takeIf { it.isNotEmpty() }?.let {
                            val scienceEntity = JDHomeMediaEntity(type = 9998)
                            scienceEntity.scienceData = scienceBean
                            val index = minOf(it.size, 2)
                            it.add(index, scienceEntity)
                        }
                    }
                    listRes
                })
            } else {
                listObservable
            }
        }

        task(observable.map {
            val list = mutableListOf<JDHomeMediaEntity>()

            it.data?.list?.forEachIndexed { index, homeItem ->
                homeItem?.let {
                    // On later pages, items already in recommendList (by equality) are dropped, so
                    // overlapping pages do not repeat.
                    val hasExist = if (page != 1) {
                        recommendList.any { it == homeItem }
                    } else {
                        false
                    }
                    if (!hasExist) {
                        if (page == 1 || recommendList.isEmpty()) {
                            // dataPosition is an absolute position, e.g. page 2, limit 10, index 3
                            // gives 13. On page 1, an inserted banner or science entry also takes
                            // an index.
                            homeItem.dataPosition = (page - 1) * limit + index
                            list.add(homeItem)
                        } else {
                            homeItem.dataPosition = (page - 1) * limit + index
                            list.add(homeItem)
                        }
                    }
                }
            }
            // The response list is replaced with the filtered list, so onSuccess only sees the
            // kept items.
            it.data?.list = list
            it
        }, object : JDObserver<JDHomeListData>() {

            override fun onSuccess(data: JDHomeListData?) {
                // A first-page result replaces the whole list, while later pages are appended.
                if (page == 1) {
                    recommendList.clear()
                }

                data?.list?.let {
                    recommendList.addAll(it)
                }

                currentPage = data?.page ?: 1
                // Elvis binds tighter than <, so this compares (page ?: 1) with (totalPage ?: 0).
                // Page 2 of 5 gives true, and a missing totalPage gives false.
                val hasNext = data?.page ?: 1 < data?.totalPage ?: 0
                callback(true, hasNext, "")
            }

            // On failure the list and paging are left as they were, and the callback gets false
            // with the error message.
            override fun onFail(error: Throwable) {
                error.printStackTrace()
                callback(false, false, error.message)
            }
        })
    }

    fun science(change: Boolean, lastCount: Int, observer: JDObserver<JDHomeMainScienceData>) {
        task(scienceApi(change, lastCount), observer)
    }

    /**
     * Without change the body is an empty map. With change it carries change=true and the caller's
     * lastCount.
     */
    private fun scienceApi(change: Boolean, lastCount: Int): Observable<JDResponse<JDHomeMainScienceData>> {
        val map = mutableMapOf<String, Any>()
        if (change) {
            map["change"] = true
            map["lastCount"] = lastCount
        }
        return api.science(map)
    }

    /**
     * Stops Kotlin from emitting wildcard generics for the Map body parameters in the Java
     * signatures that Retrofit reads.
     */
    @JvmSuppressWildcards
    interface Api {

        /**
         * 首页 - 推荐关注列表
         */
        @POST("xapi/posts/api/index/v2/info")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun homeList(@Body map: Map<String, String>): Observable<JDResponse<JDHomeListData>>

        /**
         * 首页 - 推荐关注列表
         */
        @POST("/xapi/posts/api/index/v2/indexinfobytag")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun tagList(@Body map: Map<String, Any?>): Observable<JDResponse<JDHomeListData>>

        /**
         * 科学视频引导
         */
        @POST("/xapi/posts/api/science/init")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun science(@Body map: Map<String, Any>): Observable<JDResponse<JDHomeMainScienceData>>

    }

}
