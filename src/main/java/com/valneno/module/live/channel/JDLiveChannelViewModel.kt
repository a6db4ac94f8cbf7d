/*
 * Backs the live channel screens with three request flows: the main live list, loaded together
 * with a banner; a paged special-topic list keyed by series id; and course subscription. Each
 * public method wraps a suspend request in execute and sends the result to one of the PageHelper
 * or UiLiveData holders the UI observes. refreshSpecialLiveList stores the series id that
 * loadMoreSpecialLiveList later reads, so a refresh must come before a load-more.
 */
package com.valneno.module.live.channel

import androidx.lifecycle.ViewModel
import com.valneno.module.app.repository.banner.JDAppBannerData
import com.valneno.module.app.repository.banner.JDAppBannerRepository
import com.valneno.smileback.live.live.liveRoom.model.CMDResult
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity
import com.valneno.smileback.live.liveList.model.JDLiveChannelItemData
import com.valneno.smileback.live.liveList.model.JDLiveChannelListData
import com.valneno.smileback.live.liveList.model.JDLiveChannelSpecialData
import com.valneno.smileback.net.ApiS
import com.open.qskit.mvvm.PageHelper
import com.open.qskit.mvvm.core.UiLiveData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDLiveChannelViewModel : ViewModel() {

    /**
     * Last series id passed to refreshSpecialLiveList. It stays null until then, so a load-more
     * made before any refresh sends a null seriesId.
     */
    var currentSpecialId: String? = null

    /**
     * 直播Banner
     */
    val bannerLiveData = UiLiveData<JDAppBannerData?>()

    /**
     * 直播列表
     */
    val pageHelper = PageHelper<JDLiveChannelItemData>()

    /**
     * 专题列表
     */
    val specialPageHelper = PageHelper<JDLiveChannelEntity>()

    /**
     * 预约课程
     */
    val subscribeLiveData = UiStateLiveData<Pair<String?, CMDResult>>()

    /**
     * 刷新直播列表
     */
    fun refreshLiveList() {
        // live() routes the banner to bannerLiveData, while the block's last value, the first list
        // page, is the result tied to refreshLiveData.
        execute(viewModel = this, pageHelper.refreshLiveData) {
            // Banner
            live(bannerLiveData) {
                // "live" is the placement key passed to the shared banner repository.
                JDAppBannerRepository.banner("live")
            }
            // 直播
            requestLiveList(pageHelper.firstPage)
        }
    }

    /**
     * 加载下一页直播列表
     */
    fun loadMoreLiveList() {
        execute(viewModel = this, pageHelper.loadMoreLiveData) {
            requestLiveList(pageHelper.nextPage)
        }
    }

    /**
     * 请求直播列表
     */
    private suspend fun requestLiveList(page: Int): JDLiveChannelListData {
        // Only the page number is sent, so the main list has no filter.
        val params = mapOf<String, Any>("page" to page)
        return ApiS.post("/lapi/v1/series/list", JDLiveChannelListData::class.java, params).data()
    }

    /**
     * 获取专题页面列表
     */
    fun refreshSpecialLiveList(seriesId: String?) {
        currentSpecialId = seriesId
        execute(viewModel = this, specialPageHelper.refreshLiveData) {
            requestSpecialLiveList(specialPageHelper.firstPage, seriesId)
        }
    }

    /**
     * 加载下一页直播
     */
    fun loadMoreSpecialLiveList() {
        // Read before the coroutine starts, so the request keeps this id even if a later refresh
        // changes currentSpecialId.
        val seriesId = currentSpecialId
        execute(viewModel = this, specialPageHelper.loadMoreLiveData) {
            requestSpecialLiveList(specialPageHelper.nextPage, seriesId)
        }
    }

    /**
     * 请求专题页面列表
     */
    private suspend fun requestSpecialLiveList(page: Int, seriesId: String?): JDLiveChannelSpecialData {
        // The value type is Any? so a null seriesId can be put in the map.
        val params = mapOf<String, Any?>("page" to page, "seriesId" to seriesId)
        return ApiS.post("/lapi/v1/series/checkMore", JDLiveChannelSpecialData::class.java, params).data()
    }

    /**
     * 预约课程
     */
    fun subscribeLive(liveRoomId: String?) {
        execute(this, subscribeLiveData) {
            val params = mapOf<String, Any?>("liveRoomId" to liveRoomId)
            val data = ApiS.post("/lapi/v1/userOperation/subscribe", CMDResult::class.java, params).data()
            // The room id is paired with the result so observers can tell which room's
            // subscription finished.
            liveRoomId to data
        }
    }

}
