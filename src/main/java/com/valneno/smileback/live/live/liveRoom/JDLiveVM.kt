/*
 * Wraps the live-room HTTP calls: each public method builds a small string map body, mostly keyed
 * by liveRoomId, calls the matching method on the lazily created Retrofit Api, and hands the
 * Observable to the given JDObserver through task. Some calls add retry or delay first, and
 * leaveRoom subscribes through io and ignores the result. When the user is logged in,
 * enterRoomInit also fetches the user profile and uses it to fill in the IM user's avatar and
 * nickname.
 */
package com.valneno.smileback.live.live.liveRoom

import com.valneno.module.live.bag.JDLiveBagData
import com.valneno.smileback.live.live.liveRoom.model.CMDResult
import com.valneno.smileback.live.live.liveRoom.model.JDLiveRoomInitData
import com.valneno.smileback.live.live.liveRoom.model.JDLiveShareInfo
import com.valneno.smileback.live.live.liveRoom.model.ResultStatus
import com.valneno.smileback.live.live.liveRoom.model.UpdateUserInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.im.QSIM
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

class JDLiveVM {

    /**
     * Built on first access from JDNetwork.web(), so each JDLiveVM creates its Api once, and only
     * when a call is made.
     */
    private val api by lazy {
        JDNetwork.web()
            .create(JDLiveVM.Api::class.java)
    }

    // 进入直播间
    fun enterRoomInit(roomId: String, subscriber: JDObserver<JDLiveRoomInitData>) {
        val roomMap = mutableMapOf<String, String>()
        roomMap["liveRoomId"] = roomId

        // Logged-in users also get the profile fetch; guests only enter the room.
        if (JDUserHelper.get.isLogin()) {
            // A failing profile request becomes an empty JDResponse, so it cannot fail the zip;
            // its data is then null, and the avatar and nickname would be set to null.
            val userInfo = api.userInfo().onErrorReturn { JDResponse() }
            api.enterRoom(roomMap)
                .onErrorReturn { null }
                .zipWith(userInfo, { enterRoomResponse, userInfoResponse ->
                    //同步用户你头像和昵称
                    if (QSIM.get.user?.userName.isNullOrEmpty()) {
                        // The IM user is filled in only when its name is null or empty, so a name
                        // that is already set is kept; if QSIM.get.user is null, nothing is
                        // written.
                        QSIM.get.user?.avatar = userInfoResponse.data?.avatar
                        QSIM.get.user?.userName = userInfoResponse.data?.nick_name
                    }

                    // The zip emits only the enter-room response; the profile is used just for the
                    // side effect above.
                    enterRoomResponse
                }).task(subscriber)
        } else api.enterRoom(roomMap).task(subscriber)

    }

    // 直播间分享
    fun shareInfo(roomId: String, subscriber: JDObserver<JDLiveShareInfo>) {
        val map = mutableMapOf<String, String>()
        map["liveRoomId"] = roomId
        // isClient is always sent as "1" from here.
        map["isClient"] = "1"
        api.shareInfo(map).task(subscriber)

    }

    // 开始/结束直播
    fun startOrStopLive(liveRoomId: String, operationType: Int, subscriber: JDObserver<CMDResult>) {
        val map = mutableMapOf<String, String>()
        map["liveRoomId"] = liveRoomId
        map["operationType"] = operationType.toString()
        // retry(9) resubscribes after an error up to 9 times, so the request can be sent up to 10
        // times before the subscriber sees the error.
        api.startOrStop(map).retry(9).task(subscriber)
    }

    // 直播状态检测
    fun queryLiveStatus(
        liveRoomId: String,
        subscriber: JDObserver<ResultStatus>,
        delayTime: Long = 0
    ) {
        val map = mutableMapOf<String, String>()
        map["liveRoomId"] = liveRoomId
        // The response reaches the subscriber delayTime seconds after it arrives, so 5 means 5 s
        // later; the default of 0 delivers it at once.
        api.queryStatus(map).delay(delayTime, TimeUnit.SECONDS).task(subscriber)
    }

    // 预约直播
    fun subscribeLive(liveRoomId: String, subscriber: JDObserver<CMDResult>) {
        val map = mutableMapOf<String, String>()
        map["liveRoomId"] = liveRoomId
        // Up to 4 attempts in total: the first plus 3 retries.
        api.subscribe(map).retry(3).task(subscriber)
    }

    // 离开直播间
    fun leaveRoom(liveRoomId: String, userId: String) {
        val map = mutableMapOf<String, String>()
        map["liveRoomId"] = liveRoomId
        map["userId"] = userId
        // No subscriber is passed, so the leave response is never read.
        api.leave(map).io().subscribe()
    }

    // 弹出n元购包
    fun bagList(roomId: String?, subscriber: JDObserver<JDLiveBagData>) {
        // roomId may be null, which is why this map and the Api parameter use String? values.
        val map = mapOf(
            "liveRoomId" to roomId
        )
        // One retry, so at most two requests.
        val xapi = api.bagList(map).retry(1)
        xapi.task(subscriber)
    }


    /**
     * Retrofit endpoints: the POST calls send their map as a JSON body, and userInfo is a plain
     * GET. The bagList path starts with a slash, so Retrofit resolves it from the host root rather
     * than under the base URL's path.
     */
    interface Api {
        @GET("japi/v1/user/info")
        fun userInfo(): Observable<JDResponse<UpdateUserInfo>>

        // 进入直播室
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/enter/common")
        fun enterRoom(@Body map: Map<String, String>): Observable<JDResponse<JDLiveRoomInitData>>

        // 离开直播室
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/enter/leave")
        fun leave(@Body map: Map<String, String>): Observable<JDResponse<CMDResult>>

        // 直播间分享
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/operation/share")
        fun shareInfo(@Body map: Map<String, String>): Observable<JDResponse<JDLiveShareInfo>>

        // 开播或者关播
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/operation/startOrStop")
        fun startOrStop(@Body map: Map<String, String>): Observable<JDResponse<CMDResult>>

        // 预约直播
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/userOperation/subscribe")
        fun subscribe(@Body map: Map<String, String>): Observable<JDResponse<CMDResult>>

        //查询直播间状态
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/operation/queryStatus")
        fun queryStatus(@Body map: Map<String, String>): Observable<JDResponse<ResultStatus>>

        // 弹出n元购包
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lapi/v1/operation/shopbag")
        fun bagList(@Body map: Map<String, String?>): Observable<JDResponse<JDLiveBagData>>
    }
}
