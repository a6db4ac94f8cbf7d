package com.valneno.smileback.home.main.host

import com.valneno.module.home.calendar.JDHomeCalendarItem
import com.valneno.module.home.main.model.JDHomeData
import com.valneno.module.home.main.model.JDHomeMainData
import com.valneno.module.search.bean.JDMainSearchWordData
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.home.main.host.model.JDHomeFollowTipData
import com.valneno.smileback.home.main.host.model.JDHomePopupData
import com.valneno.smileback.home.main.host.model.JDHomeTagData
import com.valneno.smileback.main.main.JDMainVM
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.mvvm.core.data

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Function6

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The data of the home tab's head: banners, king-kong menu, schedule, learning tags, the follow
 * tip and the search word; the menu and card data; the pop-up and floating ads.
 */
class JDHomeHostVM {

    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    /**
     * 首页 - 头部数据。The main banner decides success; every other part falls back to empty when
     * its own request fails. The follow tip is only asked for while the follow tab is not shown.
     */
    fun refreshBanner(needFollowTip: Boolean, observer: Observer<JDHomeData>) {
        val banner = JDMainVM.banner(JDMainVM.PAGE_HOME).data()
        val bannerOps = JDMainVM.banner(PAGE_HOME_OPS).data()
            .onErrorReturnItem(JDHomeBannerData(null, null, null))
        val schedule = api.schedule(1, mapOf("currPage" to 1, "pageSize" to SCHEDULE_SIZE))
            .map { it.data ?: listOf() }
            .onErrorReturnItem(listOf())
        val tags = api.tags().data()
            .onErrorReturnItem(JDHomeTagData(null))
        val followTip = if (needFollowTip) {
            api.followTip().data().onErrorReturnItem(JDHomeFollowTipData(false))
        } else {
            Observable.just(JDHomeFollowTipData(false))
        }
        // The search word is optional, so it travels in a list that is empty without one.
        val search = api.searchWord(mapOf()).map { listOfNotNull(it.data) }
            .onErrorReturnItem(listOf())
        Observable.zip(banner, schedule, tags, followTip, search, bannerOps,
            Function6<JDHomeBannerData, List<JDHomeCalendarItem>, JDHomeTagData, JDHomeFollowTipData,
                    List<JDMainSearchWordData>, JDHomeBannerData, JDHomeData> { b, s, t, f, w, o ->
                JDHomeData(b, s, t, f, w.firstOrNull(), o)
            })
            .task(observer)
    }

    /**
     * 首页 - 菜单与卡片数据; a new request on each read.
     */
    val mainData: Observable<JDHomeMainData>
        get() = api.mainData().data().io()

    /**
     * 首页 - 关注更新提示已读
     */
    fun followTipRead() {
        task(api.followTipRead(), object : JDObserver<Any>() {
            override fun onSuccess(data: Any?) {
            }
        })
    }

    /**
     * 首页 - 弹窗与浮窗
     */
    fun refreshPopup(observer: JDObserver<JDHomePopupData>) {
        task(api.popup(), observer)
    }

    /**
     * 首页 - 关闭弹窗/浮窗; nothing is sent without an id.
     */
    fun closeAdvert(bannerId: String?) {
        if (bannerId.isNullOrEmpty()) return
        task(api.closeAdvert(mapOf("bannerId" to bannerId)), object : JDObserver<Any?>() {
            override fun onSuccess(data: Any?) {
            }
        })
    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/calendar/listV2/{type}")
        fun schedule(@Path("type") type: Int, @Body params: Map<String, Int>): Observable<JDResponse<List<JDHomeCalendarItem>>>

        @GET("/xapi/posts/api/index/v2/tags")
        fun tags(): Observable<JDResponse<JDHomeTagData>>

        @GET("/xapi/posts/api/index/v2/followTip")
        fun followTip(): Observable<JDResponse<JDHomeFollowTipData>>

        @POST("/xapi/posts/api/index/v2/followTip/read")
        fun followTipRead(): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/index/search/indexQueryWord")
        fun searchWord(@Body params: Map<String, String>): Observable<JDResponse<JDMainSearchWordData>>

        @GET("/xapi/posts/api/index/v3/main")
        fun mainData(): Observable<JDResponse<JDHomeMainData>>

        @GET("jops/operation/v1/homePopup")
        fun popup(@Query("page") page: String? = null): Observable<JDResponse<JDHomePopupData>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jops/operation/v1/setFloatLayerClose")
        fun closeAdvert(@Body body: Map<String, String>): Observable<JDResponse<Any?>>
    }

    companion object {
        /**
         * The banner page of the operations slot under the home banner.
         */
        private const val PAGE_HOME_OPS = "index_ops"
        private const val SCHEDULE_SIZE = 15
    }
}
