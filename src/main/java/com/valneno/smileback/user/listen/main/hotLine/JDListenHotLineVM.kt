/*
 * Backs the listening hotline screen by calling one Retrofit `Api` interface through two lazily
 * built instances, one from `JDNetwork.cloud()` and one from `JDNetwork.java()`. Most methods pass
 * `task` an observer that turns the outcome into a callback: `true` with the payload on success,
 * and `false` with nulls on failure. The listener list pages through the shared `currentPage`
 * counter: `refreshList` sets it to 1 and `loadMoreList` moves it forward, stepping it back if a
 * request fails. `refreshPage` zips three requests into one `JDListenHotLineData`, so its observer
 * sees either one filled object or one error.
 */
package com.valneno.smileback.user.listen.main.hotLine

import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.main.main.JDMainVM
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.JDListenConfig
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineAlertBean
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineBannerAndShareData
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineData
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineShowFeedback
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineTabBean
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineTabData
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenServiceTimeData
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenUserData
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDListenHotLineVM {

    /**
     * Both properties implement the same interface, so every endpoint can be called on either.
     * Paths that start with "/" resolve against the host root in Retrofit, while the relative
     * paths resolve against the base URL of the builder used.
     */
    private val api: Api by lazy { JDNetwork.cloud().create(Api::class.java) }
    private val javaApi: Api by lazy { JDNetwork.java().create(Api::class.java) }
    private var currentPage = 1
    /**
     * Sent as the page size on every `listenList` request, including refresh and load-more. No
     * shown code changes it.
     */
    private var pageSize = 50

    /**
     * The banner comes from `JDMainVM.banner` under the key "hotLine", not from this class's
     * `Api`. A successful call can still pass null data.
     */
    fun banner(callback: (Boolean, JDHomeBannerData?) -> Unit) {
        task(JDMainVM.banner("hotLine"),object :JDObserver<JDHomeBannerData>() {
            override fun onSuccess(data: JDHomeBannerData?) {
                callback.invoke(true,data)

            }

            override fun onFail(error: Throwable) {
                 callback.invoke(false,null)
            }
        })
    }

    /**
     * Calls the cloud `banner` endpoint. `true` is reported whenever `onResponse` runs, even if
     * `response.data` is null.
     */
    fun shareInfo(callback: (Boolean, JDListenHotLineBannerAndShareData?) -> Unit) {
        task(api.banner(), object :
            QSObserver<JDResponse<JDListenHotLineBannerAndShareData>>() {
            override fun onResponse(response: JDResponse<JDListenHotLineBannerAndShareData>) {
                callback.invoke(true, response.data)

            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null)
            }
        })
    }


    fun feedbackRecommend(callback: (Boolean, MutableList<JDListenHotLineShowFeedback>?) -> Unit) {
        task(api.recommendList(), object :
            QSObserver<JDResponse<MutableList<JDListenHotLineShowFeedback>>>() {
            override fun onResponse(response: JDResponse<MutableList<JDListenHotLineShowFeedback>>) {
                callback.invoke(true, response.data)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null)
            }
        })
    }

    /**
     * On success the callback receives the tab list, the alert from the response, and one
     * preselected tab. On failure all three are null.
     */
    fun tabsAndAlert(callback: (Boolean, MutableList<JDListenHotLineTabBean>?,JDListenHotLineAlertBean? , JDListenHotLineTabBean?,) -> Unit) {
        task(api.tabs(), object :
            QSObserver<JDResponse<JDListenHotLineTabData>>() {
            override fun onResponse(response: JDResponse<JDListenHotLineTabData>) {
                // A null `data`, a null `list`, or a list that is not a `MutableList` falls back
                // to a single default tab. Together with the empty check below, this means the
                // list passed on always has at least one entry, so the size check before picking
                // the first tab always passes.
                val tabs = response.data?.list as? MutableList<JDListenHotLineTabBean> ?: run {
                    mutableListOf(JDListenHotLineTabData.defaultTab())
                }
                if (tabs.size == 0) tabs.add(JDListenHotLineTabData.defaultTab())
                // Preselect the tab stored for the current alert, otherwise fall back to the first tab
                var currentTab = if (response.data?.alert?.alertId == JDListenConfig.getInstance().alertId) {
                    val value = JDListenConfig.getInstance().alertValue
                    tabs.find { it.value == value }
                }else null
                if ( currentTab == null && tabs.size >0 ) {
                    currentTab = tabs.get(0)
                }
                callback.invoke(true, tabs,response.data?.alert, currentTab)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null ,null,null)
            }
        })
    }


    /**
     * Works like `tabsAndAlert` but uses the java endpoint and has no alert, so the preselected
     * tab is always the first one.
     */
    fun tabList(callback: (Boolean, tabs :MutableList<JDListenHotLineTabBean>?,JDListenHotLineTabBean?) -> Unit) {
        task(javaApi.tabList(),object  : JDObserver<MutableList<JDListenHotLineTabBean>>(){
            override fun onSuccess(data: MutableList<JDListenHotLineTabBean>?) {
                val tabs=data ?: run {
                    mutableListOf(JDListenHotLineTabBean.defaultTab())
                }
                if (tabs.size == 0) tabs.add(JDListenHotLineTabBean.defaultTab())
                // `tabs.get(0)` runs before `takeIf`. It cannot throw here, because the lines
                // above guarantee at least one tab.
                var currentTab: JDListenHotLineTabBean? = tabs.get(0).takeIf { tabs.size >0 }

               callback.invoke(true, tabs,currentTab)

            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null,null)
            }
        })
    }




    /**
     * Unlike the other methods, this one subscribes directly. The request runs on the RxJava io
     * scheduler and the observer is called on the Android main thread. A null tab returns at once,
     * and the observer then never receives any event. The body is the JSON map {"tab": value}.
     */
    fun list(tab: JDListenHotLineTabBean?, observer: Observer<JDResponse<MutableList<JDListenListenerEntity>>>) {
        tab ?: return
        val map = mapOf("tab" to tab.value)
        api.list(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

    }

    /**
     * The counter is reset to 1 even when `tab` is null and no request is sent, so a later
     * `loadMoreList` asks for page 2.
     */
    fun refreshList(tab: JDListenHotLineTabBean?, observer: JDObserver<JDPageData<JDListenListenerEntity>>) {
        this.currentPage = 1
        listenList(this.currentPage, tab = tab, observer)
    }

    fun loadMoreList(
        tab: JDListenHotLineTabBean?,
        observer: JDObserver<JDPageData<JDListenListenerEntity>>
    ) {
        // Incremented before the request, so the first call after a refresh asks for page 2. A
        // null tab leaves the counter as is, and a failed request steps it back.
        tab ?: return
        this.currentPage ++
        val page = this.currentPage
        // Both rollbacks check `currentPage == page`, so a counter that has moved on is left
        // alone. For example, if page 2 fails while the counter is still 2, it goes back to 1. If
        // `refreshList` has already reset it to 1, or another load-more has raised it to 3, it is
        // not changed. A response with `success` false is rolled back too, but it is still passed
        // to the observer.
        task(
            javaApi.listenList(current = page, pageSize = pageSize, tab = tab.value)
                .doOnNext { if (!it.success && currentPage == page) currentPage = page - 1 }
                .doOnError { if (currentPage == page) currentPage = page - 1 }, observer)
    }

    /**
     * Used only by `refreshList`. It sends the given page number without touching `currentPage`.
     */
    private fun listenList(current: Int , tab: JDListenHotLineTabBean?,observer: JDObserver<JDPageData<JDListenListenerEntity>>){
        tab ?: return
        task(
            javaApi.listenList(current = current,  pageSize= pageSize,tab = tab.value),observer)
    }

    /**
     * Reads the user from the cloud endpoint. `listenAllUserData` reads the same type from the
     * java endpoint.
     */
    fun userInfo(callback: (Boolean, JDListenUserData?) -> Unit) {
        task(api.userInfo(),object : QSObserver<JDResponse<JDListenUserData>>(){
            override fun onResponse(response: JDResponse<JDListenUserData>) {
                callback.invoke(true, response.data)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null)
            }
        })
    }

    /**
     * `Observable.just` emits one fresh `JDListenHotLineData`. Each `zipWith` pairs it with one
     * response and fills one field: `user` and `recommendList` from the cloud `Api`, then
     * `serviceTime` from the java `Api`. The chain emits once, after all three requests have
     * emitted. An error in any of them fails the whole chain, and the observer gets no partial
     * data.
     */
    fun refreshPage(observer: QSObserver<JDListenHotLineData>) {
        task(Observable.just(JDListenHotLineData())
                .zipWith(io(api.userInfo()),object : BiFunction<JDListenHotLineData, JDResponse<JDListenUserData>, JDListenHotLineData>{
                    override fun apply(t1: JDListenHotLineData, t2: JDResponse<JDListenUserData>): JDListenHotLineData {
                        t1.user = t2?.data
                        return t1
                    }

                })
                .zipWith(io(api.recommendList()), object : BiFunction<JDListenHotLineData , JDResponse<MutableList<JDListenHotLineShowFeedback>>, JDListenHotLineData>{
                    override fun apply(t1: JDListenHotLineData, t2: JDResponse<MutableList<JDListenHotLineShowFeedback>>): JDListenHotLineData {
                        t1.recommendList = t2.data
                        return t1
                    }
                })
                .zipWith(io(javaApi.serviceTime()),object  : BiFunction<JDListenHotLineData,JDResponse<JDListenServiceTimeData>,JDListenHotLineData>{
                    override fun apply(
                        t1: JDListenHotLineData,
                        t2: JDResponse<JDListenServiceTimeData>
                    ): JDListenHotLineData {
                        t1.serviceTime=t2.data
                        return t1
                    }
                }),
                observer)

    }
    /**
     * The second callback argument is the server's Boolean, which may be null even when the first
     * argument is `true`.
     */
    fun isNeedPopup(callback: (Boolean, Boolean?) -> Unit){
        task(javaApi.isNeedPopup(),object :JDObserver<Boolean>(){
            override fun onSuccess(data: Boolean?) {
                callback.invoke(true,data)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false,null)
            }
        })
    }

    /**
     * Fetches one `JDListenListenerEntity` from the java endpoint without any parameters.
     */
    fun listenInfo(callback: (Boolean, JDListenListenerEntity?) -> Unit) {
        task(javaApi.listenInfo(),object :JDObserver<JDListenListenerEntity>(){
            override fun onSuccess(data: JDListenListenerEntity?) {
                callback.invoke(true, data)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null)
            }
        })
    }

    fun listenAllUserData(callback: (Boolean,JDListenUserData?) -> Unit) {
        task(javaApi.allUserInfo(),object : JDObserver<JDListenUserData>(){
            override fun onSuccess(data: JDListenUserData?) {
                callback.invoke(true, data)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null)
            }
        })
    }

    /**
     * Passes the returned string through unchanged. This class does not interpret it.
     */
    fun checkOffLine(callback: (Boolean, String?) ->Unit) {
        task(javaApi.checkOffLine(),object : JDObserver<String>(){
            override fun onSuccess(data: String?) {
                callback.invoke(true, data)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null)
            }



        })
    }



    /**
     * Each method returns an `Observable` of a `JDResponse` wrapper. The callers above unwrap it
     * either through `response.data` or through `JDObserver.onSuccess`.
     */
    interface Api {

        @POST("listen/user/feedback/list")
        fun recommendList(): Observable<JDResponse<MutableList<JDListenHotLineShowFeedback>>>

        @POST("listen/listener/tabs")
        fun tabs(): Observable<JDResponse<JDListenHotLineTabData>>

        @POST("listen/listener/list")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun list(@Body body: Map<String, Int>): Observable<JDResponse<MutableList<JDListenListenerEntity>>>

        @POST("listen/banner")//获取热线轮播图信息
        fun banner(): Observable<JDResponse<JDListenHotLineBannerAndShareData>>


        @POST("listen/user/info")
        fun userInfo(): Observable<JDResponse<JDListenUserData>>


        @GET("/hapi/v1/hotline/user/info")
        fun allUserInfo(): Observable<JDResponse<JDListenUserData>>

        @GET("/hapi/v1/hotline/tabs/list")
        fun tabList(): Observable<JDResponse<MutableList<JDListenHotLineTabBean>>>

        @GET("/hapi/v1/hotline/ant/checkOffLine")
        fun checkOffLine(): Observable<JDResponse<String>>

        @GET("/hapi/v1/hotline/warning/isNeedPopup")
        fun isNeedPopup():Observable<JDResponse<Boolean>>

        /**
         * The page number, page size and tab value are sent as query parameters. `refreshList`,
         * `loadMoreList` and `listenList` all supply them.
         */
        @GET("/hapi/v1/hotline/listen/list")
        fun listenList(@Query("current") current: Int,
                       @Query("pageSize") pageSize: Int,
                       @Query("tab") tab: Int): Observable<JDResponse<JDPageData<JDListenListenerEntity>>>

        @GET("/hapi/v1/hotline/listen/info")
        fun listenInfo():Observable<JDResponse<JDListenListenerEntity>>

        @GET("/hapi/v1/hotline/times/getServiceTimes")
        fun serviceTime(): Observable<JDResponse<JDListenServiceTimeData>>

    }
}
