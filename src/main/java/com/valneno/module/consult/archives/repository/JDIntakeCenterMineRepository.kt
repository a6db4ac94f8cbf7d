/*
 * Wraps three backend calls for the intake archives screen as suspend functions. Each call unwraps
 * its JDResponse through response(...).dataOrNull() and applies !!, so a missing payload reaches
 * the caller as a NullPointerException. The Retrofit Api is created lazily from JDNetwork.java()
 * on first use. trackingHistory also changes the returned page in place: it sorts each entry's
 * scores by time and fills their display name and date from the entry's score ranges.
 */
package com.valneno.module.consult.archives.repository

import com.valneno.module.consult.archives.bean.JDIntakeArchivesData
import com.valneno.module.consult.center.room.bean.JDIntakeConsultRelationCheckData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import com.open.qskit.utils.DateUtils
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDIntakeCenterMineRepository {

    /**
     * Built on first access, so creating the repository does no network setup.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    interface Api {
        // 极简测评获取用户的测评阶段，待办信息
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/intake/health/archives/multiple")
        suspend fun multiple(): JDResponse<JDIntakeArchivesData>

        // 测评历史数据
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/intake/tracking/history")
        suspend fun trackingHistory(@Body map: Map<String, String>): JDResponse<JDIntakeArchivesData.TrackingHistory>

        // 咨询师状态 && 咨询师信息
        @GET("/api/v1/experts/expert_and_psychiatrist_info")
        suspend fun consultantStatus(
            @Query("expertIds") expertIds: String?,
            @Query("psychiatristId") psychiatristId: String?,
        ): JDResponse<JDIntakeConsultRelationCheckData>
    }

    // 极简测评获取用户的测评阶段，待办信息
    suspend fun multiple() =
        response(api.multiple()).dataOrNull()!!

    // 测评历史数据
    suspend fun trackingHistory(trackingKey: String?, page: Int): JDIntakeArchivesData.TrackingHistory {
        // Page size is fixed at 6, and a null trackingKey is sent as an empty string rather than
        // left out.
        val map = mapOf(
            "pageNo" to page.toString(),
            "pageSize" to 6.toString(),
            "trackingKey" to trackingKey.orEmpty()
        )
        val trackingHistory = response(api.trackingHistory(map)).dataOrNull()!!
        // 按时间排序，并匹配分数所在区间
        trackingHistory.history?.forEach {
            // A score with a null time sorts as 0, so it comes before every positive timestamp.
            it.scoreVos = it.scoreVos?.sortedBy { vo -> vo.time?.toLong() ?: 0L }
            it.scoreVos?.forEach { vo ->
                val finder = it.scoreRanges?.firstOrNull { range -> range.max_score >= vo.score && range.min_score <= vo.score }
                // The first range whose inclusive min and max contain the score wins, so ranges
                // that overlap resolve in list order. For example, score 10 against [0,10] then
                // [10,20] picks the first, while score 12 picks the second. With no match,
                // showName becomes null.
                vo.showName = finder?.name
                // Only month and day are kept, with the pattern MM.dd.
                vo.showTime = DateUtils.mill2Date(vo.time, "MM.dd")
            }
        }
        // The same object that was changed in place above is returned.
        return trackingHistory
    }

    // 咨询师状态 && 获取咨询师信息
    suspend fun consultantStatus(expertIds: String?, psychiatristId: String?) =
        response(api.consultantStatus(expertIds, psychiatristId)).dataOrNull()!!

}
