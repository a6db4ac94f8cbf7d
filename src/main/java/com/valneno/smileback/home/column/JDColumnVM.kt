/*
 * Loads one column and keeps its header data. refreshColumnData fetches the first content page,
 * copies column-level fields onto each item, then fills columnBasicInfo and isFollowed before
 * calling back. isConsult, isBlog, isSelf and queryConsultInfo read columnBasicInfo, so they
 * reflect real data only after a successful refresh. queryConsultInfo caches its outcome in that
 * same object.
 */
package com.valneno.smileback.home.column

import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.smileback.home.column.platformAndRss.model.ColumnBasicInfo
import com.valneno.smileback.home.column.platformAndRss.model.JDColumnInfoData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.JDResponseException
import com.valneno.smileback.net.quicklyTask2
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDColumnVM(
    val categoryId: String
) {

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/detail/categoryDetailNew")
        fun categoryData(@Body map: Map<String, String>): Observable<JDResponse<JDColumnInfoData>>

        // 查询咨询师详情
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/consultants/detail")
        fun detailInfo(
            @Body body: Map<String, String>
        ): Observable<JDResponse<JDConsultantDetailData>>
    }

    /**
     * Built on first use, so the Retrofit service is created only when a request is made.
     */
    private val api: Api by lazy { JDNetwork.web().create(Api::class.java) }

    var isFollowed = false


    /**
     * Written in place by the refresh and by the consult query, which adds its check flag and URL.
     */
    val columnBasicInfo: ColumnBasicInfo = ColumnBasicInfo()

    /**
     * Always requests page 1 with 10 items; the callback gets (true, data, null) on success or
     * (false, null, error) on failure.
     */
    fun refreshColumnData(callback: (success: Boolean, data: JDColumnInfoData?, throwable: Throwable?) -> Unit) {
        val map = mutableMapOf<String, String>()
        map["pageNum"] = "1"
        map["pageSize"] = "10"
        map["categoryId"] = categoryId
        api.categoryData(map)
            .map {
                val responseData = it.data
                // Runs before the observer, so every list item already carries the column's
                // avatar, category, type and label when onSuccess sees it.
                responseData?.contentList?.forEach { entity ->
                    entity.avatar = responseData.headImageUri
                    entity.categoryId = responseData?.categoryId
                    entity.columnType = responseData?.columnType
                    entity.contentLabel = responseData?.contentLabel
                }
                return@map it
            }.task(object : JDObserver<JDColumnInfoData>() {
                override fun onSuccess(data: JDColumnInfoData?) {
                    columnBasicInfo.let {
                        it.headImageUri = data?.headImageUri
                        it.title = data?.title
                        it.subtitle = data?.subtitle
                        it.userId = data?.userId
                        it.columnType = data?.columnType
                        it.categorySortId = data?.categorySortId
                        it.attentionCount = data?.attentionCount ?: 0
                        it.favoritesCount = data?.favoritesCount ?: 0
                        it.contributionUrl = data?.contributionUrl
                    }
                    isFollowed = data?.followOrNot ?: false
                    callback(true, data, null)
                }

                override fun onFail(error: Throwable) {
                    callback(false, null, error)
                }
            })
    }

    /**
     * Sort id 3 marks a consultant column and 2 a blog; any other or null value makes both false.
     */
    val isConsult: Boolean
        get() {
            return columnBasicInfo.categorySortId == 3
        }

    val isBlog:Boolean
        get() {
            return columnBasicInfo.categorySortId == 2
        }

    /**
     * True when the column's owner id equals the current user's id.
     */
    fun isSelf() = columnBasicInfo.userId == JDUserHelper.get.userId()

    /**
     * The callback gets null once the outcome is settled (found, not found or no id) and the error
     * otherwise.
     */
    fun queryConsultInfo(callback: (throwable: Throwable?) -> Unit) {
        if (columnBasicInfo.consultantIsCheck == true) { // 之前查询过了
            return callback(null)
        }
        val consultantId: String? = columnBasicInfo.userId
        // With no owner id there is nothing to query; the URL is cleared but the check flag stays
        // unset, so a later call tries again.
        if (consultantId.isNullOrEmpty()) {
            columnBasicInfo.consultantUrl = null
            return callback(null)
        }
        val map = mapOf("consultantId" to consultantId)
        val observable = api.detailInfo(map)
        observable.quicklyTask2 { success, data, throwable ->
            if (success) {
                // 查询到了 记录详情链接
                columnBasicInfo.consultantIsCheck = true
                columnBasicInfo.consultantUrl = data?.detailsUrl

                callback(null)
            } else {

                // The not-found code is cached as checked with no URL and reported as success.
                if ((throwable is JDResponseException)
                    && throwable.code == 600034
                ) {
                    // 没有查询到 不记录链接
                    columnBasicInfo.consultantIsCheck = true
                    columnBasicInfo.consultantUrl = null

                    callback(null)
                } else {
                    // Other failures leave the flag unset, so the query can be retried.
                    callback(throwable)
                }
            }
        }
    }
}
