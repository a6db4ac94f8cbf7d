/*
 * Holds the state behind the live channel list screen: a banner fetched through JDMainVM, a paged
 * list of channels, and a per-series cache of album pages. Network calls go through a lazily
 * created Retrofit Api. Results come back through callbacks that report success, whether more
 * pages exist, and an error message. Page numbers come from the server's replies, so loadMore
 * needs an earlier successful refresh. loadMoreSpecialList also needs refreshSpecialList to have
 * set currentSpecialId.
 */
package com.valneno.smileback.live.liveList

import android.util.Log
import com.google.gson.Gson
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.live.live.liveRoom.model.CMDResult
import com.valneno.smileback.live.liveList.model.JDLiveChannelItemData
import com.valneno.smileback.live.liveList.model.JDLiveChannelListData
import com.valneno.smileback.live.liveList.model.JDLiveChannelSpecialData
import com.valneno.smileback.main.main.JDMainVM
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDLiveChannelListVM {

    /**
     * Only refreshBanner writes this, from the latest successful banner reply.
     */
    var banner: List<JDHomeBannerEntity>? = null
        private set
    var bannerRatio: String? = null

    /**
     * Holds the last page number the server reported, or 0 when the reply had none, and loadMore
     * requests the page after it.
     */
    internal var currentPage: Int = 0

    private val api by lazy { JDNetwork.web().create(Api::class.java) }

    val listData : MutableList<JDLiveChannelItemData> by lazy { arrayListOf() }

    // 当前专栏id
    var currentSpecialId = ""
    // 专辑数据源
    val specialData : MutableMap<String, JDLiveChannelSpecialData?> by lazy { LinkedHashMap() }

    fun refreshBanner(callback: (Boolean) -> Unit) {
        JDMainVM.banner("live").task(object : JDObserver<JDHomeBannerData>() {
            override fun onSuccess(data: JDHomeBannerData?) {
                bannerRatio = data?.ratio
                banner = data?.banner
                // Reports true only when at least one banner arrived. On failure the callback is
                // never called.
                callback(!banner.isNullOrEmpty())
            }

            override fun onFail(error: Throwable) {

            }
        })
    }

    fun refresh(callback: (Boolean, hasMore: Boolean, msg: String?) -> Unit) {
        requestDataForNet(1,callback)
    }

    fun loadMore(callback: (Boolean, hasMore: Boolean, msg: String?) -> Unit) {
        requestDataForNet(currentPage+1,callback)
    }

    private fun requestDataForNet(page: Int, callback: (Boolean, hasMore: Boolean, msg: String?) -> Unit) {
        api.liveChannelList(mapOf("page" to "$page")).task(object : JDObserver<JDLiveChannelListData>(){
            override fun onSuccess(data: JDLiveChannelListData?) {
                // Page 1 replaces the list and later pages append to it. hasMore compares the
                // reported page with totalPage: page 2 of 3 gives true and page 3 of 3 gives
                // false.
                if (page == 1) listData.clear()
                currentPage = data?.page ?: 0
                val hasMore = currentPage < (data?.totalPage ?: 0)
                data?.liveListBeans?.let { listData.addAll(it) }
                callback(true,hasMore,null)
                Log.e("xxxxx",Gson().toJson(listData))
            }

            override fun onFail(error: Throwable) {
                callback(false,false,error.message)
            }
        })
    }

    /**
     * 进专辑
     */
    fun refreshSpecialList(seriesId: String, callback: (Boolean, hasMore: Boolean, msg: String?) -> Unit) {
        currentSpecialId = seriesId
        val oldData = specialData.get(seriesId)
        // A cached series is answered at once with no request; for example, a cached page 2 of 5
        // reports hasMore as true.
        if (oldData != null) {
            callback(true,oldData.page < oldData.pageCount,null)
        } else {
            requestSpecialDataForNet(1, seriesId,callback)
        }
    }

    /**
     * 专辑加载更多
     */
    fun loadMoreSpecialList(callback: (Boolean, hasMore: Boolean, msg: String?) -> Unit) {
        val oldData = specialData.get(currentSpecialId)
        if (oldData != null) {
            requestSpecialDataForNet(oldData.page + 1,currentSpecialId,callback)
        } else {
            // Without a cached entry for the current series there is no page to continue from, so
            // failure is reported with no message.
            callback(false,false,null)
        }
    }

    private fun requestSpecialDataForNet(page: Int, seriesId: String,callback: (Boolean, hasMore: Boolean, msg: String?) -> Unit) {
        api.checkColumnMore(mapOf("page" to "$page","seriesId" to seriesId)).task(object : JDObserver<JDLiveChannelSpecialData>(){
            override fun onSuccess(data: JDLiveChannelSpecialData?) {
                // Page 1 stores the whole reply, even a null one. Later pages append their items
                // to the cached entry and copy its page and pageCount. If that entry or its list
                // is null, the new items are not kept, yet success is still reported.
                if (page == 1) {
                    specialData[seriesId] = data
                } else {
                    data?.liveSingleBeans?.let {
                        specialData[seriesId]?.run {
                            liveSingleBeans?.addAll(it)
                            this.page = data.page
                            pageCount = data.pageCount
                        }
                    }
                }
                callback(true,(data?.page ?: 0) < (data?.pageCount ?: 0),null)
            }

            override fun onFail(error: Throwable) {
                callback(false,false,error.message)
            }
        })
    }


    /**
     * 直播间预约
     */
    fun subscribeLive(liveRoomId: String, observer: JDObserver<CMDResult>) {
        val map: MutableMap<String, String> =  HashMap()
        map["liveRoomId"] = liveRoomId
        // The caller's observer receives the reply directly, and nothing is stored here.
        api.subscribe(map).task(observer)
    }


    /**
     * These Retrofit endpoints post JSON bodies. The subscribe path has no leading slash, so
     * Retrofit resolves it against the base URL's path rather than the host root.
     */
    interface Api {

        /**
         * 直播列表
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lapi/v1/series/list")
        fun liveChannelList(@Body body: Map<String, String>): Observable<JDResponse<JDLiveChannelListData>>

        /**
         * 专辑
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lapi/v1/series/checkMore")
        fun checkColumnMore(@Body body: Map<String, String>): Observable<JDResponse<JDLiveChannelSpecialData>>

        /**
         * 直播间预约
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/userOperation/subscribe")
        fun subscribe(@Body map: Map<String, String>): Observable<JDResponse<CMDResult>>
    }
}
