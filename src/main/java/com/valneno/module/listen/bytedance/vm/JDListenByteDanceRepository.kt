/*
 * Wraps the hotline listening backend calls in suspend functions that return unwrapped payloads.
 * Most calls go through a Retrofit proxy of the nested Api interface, pass through response(), and
 * are forced non-null with dataOrNull()!!. Department info and the pop-up check instead use the
 * ApiS helper with literal paths and class tokens. The class keeps no state beyond its two
 * proxies.
 */
package com.valneno.module.listen.bytedance.vm

import com.valneno.module.listen.bytedance.model.JDByteDanceCheckPopBean
import com.valneno.module.listen.bytedance.model.JDByteDanceServiceTimeData
import com.valneno.module.listen.bytedance.model.JDByteDanceUserBean
import com.valneno.module.listen.bytedance.model.JDCloudResponse
import com.valneno.module.listen.bytedance.model.JDListenFormBean
import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.net.ApiS
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineShowFeedback
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.open.qskit.mvvm.core.response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDListenByteDanceRepository {

    /**
     * Retrofit proxy on JDNetwork.java(); every wrapper here that calls the Api interface uses
     * this instance.
     */
    private val api = JDNetwork.java().create(Api::class.java)
    /**
     * Second proxy of the same interface, built on JDNetwork.cloud() instead.
     */
    private val rubiApi = JDNetwork.cloud().create(Api::class.java)


    /**
     * A missing payload is not turned into an empty list: the !! throws NullPointerException into
     * the caller's coroutine.
     */
    suspend fun getRecommendList():List<JDListenHotLineShowFeedback> = api.recommendList().response().dataOrNull()!!


    /**
     * Retrofit suspend declarations; all return the JDResponse envelope except list, which returns
     * JDCloudResponse.
     */
    interface Api {
        @GET("/hapi/v1/hotline/feedback/userFeedback")
        suspend fun recommendList(): JDResponse<List<JDListenHotLineShowFeedback>>


        @GET("/hapi/v1/hotline/times/byteDanceServiceTime")
        suspend fun byteDanceServiceTime(): JDResponse<JDByteDanceServiceTimeData>

        @GET("/hapi/v1/hotline/listen/list")
        suspend fun listenList(@Query("current") current: Int, @Query("pageSize") pageSize: Int, @Query("tab") tab: Int)
                : JDResponse<JDPageData<JDListenListenerEntity>>

        @GET("/hapi/v1/hotline/listen/notInEffectList")
        suspend fun notInEffectList(): JDResponse<List<JDListenListenerEntity>>

        @GET("/capi/common/third/user/status/check")
        suspend fun checkUser(): JDResponse<JDByteDanceUserBean>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/listener/list")
        suspend fun list(@Body body: Map<String, Int>): JDCloudResponse<List<JDListenListenerEntity>>

        @GET("/hapi/v1/hotline/times/bChannelServiceTimes")
        suspend fun bChannelServiceTimes(): JDResponse<JDByteDanceServiceTimeData>

    }


    suspend fun byteDanceServiceTime(): JDByteDanceServiceTimeData = api.byteDanceServiceTime().response().dataOrNull()!!

    /**
     * Page size is fixed at 50, so callers pick only the page index and tab.
     */
    suspend fun listenList(current: Int, tab: Int): JDPageData<JDListenListenerEntity> =
        api.listenList(current, 50, tab).response().dataOrNull()!!

    suspend fun notInEffectList(): List<JDListenListenerEntity> = api.notInEffectList().response().dataOrNull()!!

    suspend fun checkUser(): JDByteDanceUserBean = api.checkUser().response().dataOrNull()!!

    /**
     * Unwrapped with data() rather than dataOrNull()!!.
     */
    suspend fun getDepInfo(): JDListenFormBean = ApiS.get("/hapi/v1/hotline/byteDance/getDepInfo", JDListenFormBean::class.java).data()


    /**
     * A null code is still put into the map as-is, and the Unit-typed result is discarded.
     */
    suspend fun subDepInfo(code: Int?) {
        val map = mapOf<String, Any?>("code" to code)
        ApiS.post("/hapi/v1/hotline/byteDance/subDepInfo", Unit::class.java, map)
    }


    suspend fun checkPop(): JDByteDanceCheckPopBean =
        ApiS.get("/hapi/v1/hotline/byteDance/checkPopUp", JDByteDanceCheckPopBean::class.java).data()


    suspend fun bChannelServiceTimes(): JDByteDanceServiceTimeData = api.bChannelServiceTimes().response().dataOrNull()!!
}
