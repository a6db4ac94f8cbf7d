/*
 * Loads a consultant recommendation result, flattens it into a typed display list, then adds
 * price, ship and first-bookable-time details from a second status request before publishing to
 * liveData. formatData builds that list and is rerun by replaceConsultant to page through exact
 * matches five at a time. Follow state is read and changed through a lazily created JDFollowVM,
 * using the consultants stored in liveData's current value.
 */
package com.valneno.module.consult.recommend.main

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdListVo
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.module.consult.search.model.JDConsultListItemStatus
import com.valneno.smileback.home.JDFollowVM
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import com.open.qskit.utils.DateUtils
import retrofit2.http.GET
import retrofit2.http.Query

class JDConsultantRecommendResultVM : ViewModel() {
    //MVVM=================================================================
    val liveData: UiStateLiveData<JDConsultantRmdData> = UiStateLiveData()

    /**
     * The list is formatted as page 1 before the status call, so the status loop only mutates
     * consultant objects already referenced by formatList.
     */
    fun request() {
        execute(this, liveData) {
            //获取推荐数据
            val data = response(api.resultInfo()).dataOrNull()!!
            formatData(data, 1)
            //请求推荐咨询师的价格信息
            val ids = StringBuilder()
            data.recommendListVos?.forEach {
                if (ids.isNotEmpty()) {
                    ids.append(",")
                }
                ids.append(it.id)
            }
            data.similarRecommendList?.forEach {
                if (ids.isNotEmpty()) {
                    ids.append(",")
                }
                ids.append(it.id)
            }
            // With no consultants there is nothing to look up, so the formatted data is returned
            // without the status request.
            if (ids.isEmpty()) return@execute data
            val statusResponse = api.status(ids.toString())
            // A null response or one whose success is not true leaves prices and times as the
            // first response sent them.
            if (statusResponse?.success == true) {
                val status = statusResponse.data
                if (!status.isNullOrEmpty()) {
                    data.recommendListVos?.forEach {
                        status[it.id]?.run {
                            // A null price counts as 0, and the value is divided by 100.
                            it.consultationPrice = (price ?: 0) / 100
                            it.hasShips = hasShips ?: false
                            it.firstReservationTimeFormat = formatFirstTime(first_reservation_time)
                        }
                    }
                    data.similarRecommendList?.forEach {
                        status[it.id]?.run {
                            it.consultationPrice = (price ?: 0) / 100
                            it.hasShips = hasShips ?: false
                            it.firstReservationTimeFormat = formatFirstTime(first_reservation_time)
                        }
                    }
                }
            }
            data
        }
    }

    /**
     * Type codes used here: "2" tips only when there are no exact matches, "0" tips header, "1"
     * consultant row, "4" see-more row, "3" header before similar recommendations.
     */
    private fun formatData(data: JDConsultantRmdData, page: Int) {
        data.currentPage = page
        val formatList = mutableListOf<JDConsultantRmdListVo>()
        if (data.recommendListVos.isNullOrEmpty()) {
            formatList.add(JDConsultantRmdListVo(type = "2", recommendTips = data.recommendTips))
        } else {
            //处理推荐结果Tips item
            formatList.add(JDConsultantRmdListVo(type = "0", recommendTips = data.recommendTips))
            //更新当前精确匹配列表对应索引
            data.recommendListVos!!.forEachIndexed { index, vos ->
                vos.selfListIndex = index
                // Resetting to -1 marks exact matches that are not on the current page as absent
                // from formatList.
                vos.formatListIndex = -1
            }
            //处理精确匹配咨询师数据
            var start = (page - 1) * 5
            if (start < 0) start = 0
            var end = start + 4
            if (end > data.recommendListVos!!.size - 1) {
                end = data.recommendListVos!!.size - 1
            }
            for (index in start..end) {
                val vos = data.recommendListVos!![index]
                val item = JDConsultantRmdListVo(type = "1", consultant = vos)
                // formatListIndex records the row's position in formatList, taken before the add.
                vos.formatListIndex = formatList.size
                vos.isOverMatch = true
                formatList.add(item)
            }
            //添加查看更多列表Item
            val loadMoreItem = JDConsultantRmdListVo(type = "4", showReplace = data.recommendListVos!!.size > 5)
            formatList.add(loadMoreItem)
        }
        //othersList
        if (!data.similarRecommendList.isNullOrEmpty()) {
            formatList.add(JDConsultantRmdListVo(type = "3"))
            // Similar recommendations are always listed in full, after the exact-match section.
            data.similarRecommendList!!.forEachIndexed { index, vos ->
                vos.selfListIndex = index
                vos.formatListIndex = formatList.size
                vos.isOverMatch = false
                formatList.add(JDConsultantRmdListVo(type = "1", consultant = vos))
            }
        }
        data.formatList = formatList
    }

    private fun formatFirstTime(mill: Long?): String? {
        // Null or zero means there is no bookable time, and the row gets no text.
        if (mill == null || mill == 0L) return null
        return DateUtils.mill2DateBJ(mill, "MM月dd日 HH:mm 可约")
    }

    //推荐结果切换
    fun replaceConsultant() {
        // Rewrites formatList of the current value in place and posts no new value to liveData.
        val value = liveData.value ?: return
        val recommendList = value.recommendListVos
        if (recommendList.isNullOrEmpty()) return
        //可替换
        if (recommendList.size > 5) {
            // With 12 matches, page 2 gives diff 2 and moves to page 3. Page 3 gives diff -3 and
            // wraps back to page 1.
            val diff = recommendList.size - value.currentPage * 5
            val newPage = if (diff > 0) value.currentPage + 1 else 1
            formatData(value, newPage)
        }
    }
    //Api===================================================================
    interface Api {
        @GET("/capi/consultation/consultants/recommend/result?questionModule=recommendNew")
        suspend fun resultInfo(): JDResponse<JDConsultantRmdData>

        @GET("/mapi/consultant/experts/list/infos")
        suspend fun status(@Query("ids") ids: String): JDResponse<Map<String, JDConsultListItemStatus>>?
    }

    private val api: Api = JDNetwork.java().create(Api::class.java)

    //Follow================================================================
    private val followVM: JDFollowVM by lazy { JDFollowVM() }

    /**
     * Queries run per consultant. The callback fires only when the returned state differs from the
     * stored one, after the stored flag is updated.
     */
    fun queryFollowStatus(callback: (vo: RecommendVos) -> Unit) {
        val data = liveData.value ?: return
        if (data.recommendListVos.isNullOrEmpty() && data.similarRecommendList.isNullOrEmpty()) return
        //请求精准匹配关注数据
        data.recommendListVos?.forEach { follow ->
            followVM.queryConsultantFollowStatus(follow.id) { isFollowed ->
                if (isFollowed != follow.isFollowed) {
                    follow.isFollowed = isFollowed
                    callback.invoke(follow)
                }
            }
        }
        //请求类似推荐关注数据
        data.similarRecommendList?.forEach { follow ->
            followVM.queryConsultantFollowStatus(follow.id) { isFollowed ->
                if (isFollowed != follow.isFollowed) {
                    follow.isFollowed = isFollowed
                    callback.invoke(follow)
                }
            }
        }
    }

    fun changeFollowStatus(vo: RecommendVos, callback: (isFollowed: Boolean, msg: String?) -> Unit) {
        // Sends the state held before the change, so vo.isFollowed must reflect the current state
        // when this is called.
        followVM.changeConsultantFollowStatus(vo.id, vo.isFollowed, callback)
    }
}
