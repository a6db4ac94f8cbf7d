/*
 * Talks to the footprint endpoints on the server. Each public suspend method builds a JSON map
 * body, posts it through the Retrofit `Api` proxy, and passes the reply through `response()`.
 * Every method takes a `type` argument, and the companion object defines type constants. Clearing
 * and selective deletion share one delete endpoint and are told apart by `allFlg`. The companion
 * helper lets non-suspending callers report a footprint for a logged-in user in the background.
 */
package com.valneno.module.mine.footprint.repository

import com.valneno.module.mine.footprint.model.JDMineFootprintPageData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import kotlinx.coroutines.GlobalScope
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDMineFootprintRepository {

    @JvmSuppressWildcards
    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/footprint/footprintList")
        suspend fun footprintList(@Body body: Map<String, Any>): JDResponse<JDMineFootprintPageData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/footprint/footprint")
        suspend fun footprintReport(@Body parameters: Map<String, Any>): JDResponse<Any>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/footprint/footprintdle")
        suspend fun footprintDelete(@Body body: Map<String, Any>): JDResponse<Any>

    }

    /**
     * Built once per repository instance, so each call to the companion helper builds a new proxy.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun footprintReport(type: Int, id: String) {
        val body = mutableMapOf<String, Any>()
        body["type"] = type
        body["goodsId"] = id
        api.footprintReport(body).response()
    }

    suspend fun footprintList(type: Int, page: Int): JDMineFootprintPageData {
        val body = mutableMapOf<String, Any>()
        body["type"] = type
        // members get openStatus 2, everyone else 1
        body["openStatus"] = if (JDUserHelper.get.user()?.member == true) 2 else 1
        // Page size is fixed at 20, and `page` is sent unchanged as `currPage`.
        body["pageSize"] = 20
        body["currPage"] = page
        // `!!` throws NullPointerException when `dataOrNull()` yields null.
        return api.footprintList(body).response().dataOrNull()!!
    }

    suspend fun footprintClear(type: Int) {
        val body = mutableMapOf<String, Any>()
        body["type"] = type
        // With `allFlg` 1 no `footIds` are sent, and the whole list of this type is cleared.
        body["allFlg"] = 1
        api.footprintDelete(body).response()
    }

    suspend fun footprintDelete(type: Int, ids: List<String>) {
        val body = mutableMapOf<String, Any>()
        body["type"] = type
        body["allFlg"] = 0
        body["footIds"] = ids
        api.footprintDelete(body).response()
    }

    companion object {
        const val TYPE_COURSE = 0
        const val TYPE_COUNSELOR = 1
        const val TYPE_TESTING = 2
        const val TYPE_CONTENT = 3
        fun footprintReportRequest(type: Int, id: String) {
            // Logged-out users send no request at all.
            if (!JDUserHelper.isLogin()) return
            GlobalScope.execute {
                JDMineFootprintRepository().footprintReport(type, id)
            }
        }
    }

}
