/*
 * Wraps a Retrofit API for calendar lists and live subscriptions. Both list calls post the same
 * paging parameters to one endpoint, differing only in the path type (1 for ongoing, 2 for
 * finished). Each wraps the result in JDPageData with a computed next page.
 */
package com.valneno.module.home.calendar

import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class JDHomeCalendarRepository {

    @JvmSuppressWildcards
    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/calendar/listV2/{type}")
        suspend fun list(
            @Path("type") type: Int,
            @Body params: Map<String, Any>,
        ): JDResponse<List<JDHomeCalendarItem>>

        @POST("/lapi/v1/userOperation/subscribe")
        suspend fun subscribeLive(@Body params: Map<String, String>): JDResponse<Any>
    }

    /**
     * The service is created once per repository from the client that JDNetwork.java() returns.
     */
    private val api: Api = JDNetwork.java().create(Api::class.java)

    suspend fun ongoingList(
        page: Int,
        pageSize: Int = 15,
    ): JDPageData<JDHomeCalendarItem> {
        val params: Map<String, Any> = mapOf(
            "currPage" to page,
            "pageSize" to pageSize,
        )
        val response = api.list(1, params).response()
        val list: List<JDHomeCalendarItem>? = response.dataOrNull()
        // A full page means there may be more to load
        val next: Int = if (list == null || list.size < pageSize) page else page + 1
        return JDPageData(page, next, pageSize, pageSize, list)
    }

    suspend fun finishedList(
        page: Int,
        pageSize: Int = 15,
    ): JDPageData<JDHomeCalendarItem> {
        val params: Map<String, Any> = mapOf(
            "currPage" to page,
            "pageSize" to pageSize,
        )
        val response = api.list(2, params).response()
        val list: List<JDHomeCalendarItem>? = response.dataOrNull()
        // Same next-page rule as the ongoing list.
        val next: Int = if (list == null || list.size < pageSize) page else page + 1
        return JDPageData(page, next, pageSize, pageSize, list)
    }

    suspend fun subscribeLive(liveId: String) {
        val params: Map<String, String> = mapOf(
            "liveRoomId" to liveId,
        )
        // The returned body is ignored; the method only waits for the call and its response()
        // handling.
        api.subscribeLive(params).response()
    }
}
