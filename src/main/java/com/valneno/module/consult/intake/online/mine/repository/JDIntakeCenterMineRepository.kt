/*
 * Fetches intake archives, tracking history and consultant status through a Retrofit API and
 * returns each unwrapped payload. Tracking history entries get their scores ordered by time and
 * labelled with a matching range name and short date.
 */
package com.valneno.module.consult.intake.online.mine.repository

import com.valneno.module.consult.center.room.bean.JDIntakeConsultRelationCheckData
import com.valneno.module.consult.intake.online.mine.bean.JDIntakeArchivesData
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

    interface Api {

        @POST("/capi/intake/health/archives/multiple")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun multiple(): JDResponse<JDIntakeArchivesData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/intake/tracking/history")
        suspend fun trackingHistory(
            @Body map: Map<String,String>
        ): JDResponse<JDIntakeArchivesData.TrackingHistory>

        @GET("/api/v1/experts/expert_and_psychiatrist_info")
        suspend fun consultantStatus(
            @Query("expertIds") expertIds: String?,
            @Query("psychiatristId") psychiatristId: String?
        ): JDResponse<JDIntakeConsultRelationCheckData>

    }

    /**
     * The service is built on first use and then reused by this repository instance.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    suspend fun multiple(): JDIntakeArchivesData {
        // Because of !!, this throws a NullPointerException instead of returning null when
        // dataOrNull yields nothing, as do the other public calls.
        return api.multiple().response().dataOrNull()!!
    }

    suspend fun trackingHistory(
        trackingKey: String?,
        page: Int
    ): JDIntakeArchivesData.TrackingHistory {
        // Every value goes as a string; page size is fixed at 6, and a null trackingKey is sent as
        // an empty string.
        val map = mapOf(
            "pageNo" to page.toString(),
            "pageSize" to "6",
            "trackingKey" to (trackingKey ?: "")
        )
        val response = api.trackingHistory(map).response().dataOrNull()!!
        response.history?.forEach {
            // Scores without a time sort as 0, so times null, 300, 100 end up ordered null, 100,
            // 300.
            it.scoreVos = it.scoreVos?.sortedBy { it.time?.toLong() ?: 0L }
            it.scoreVos?.forEach { vo ->
                // Pick the first range whose bounds contain the score
                val range = it.scoreRanges?.find { vo.score <= it.max_score && vo.score >= it.min_score }
                // Ranges come from the enclosing history entry and both bounds are inclusive, so
                // score 5 with ranges 0–5 then 5–10 takes the first; with no match, showName
                // becomes null.
                vo.showName = range?.name
                // The MM.dd pattern keeps only month and day.
                vo.showTime = DateUtils.mill2Date(vo.time, "MM.dd")
            }
        }
        return response
    }

    suspend fun consultantStatus(expertIds: String?, psychiatristId: String?): JDIntakeConsultRelationCheckData {
        return api.consultantStatus(expertIds, psychiatristId).response().dataOrNull()!!
    }
}
