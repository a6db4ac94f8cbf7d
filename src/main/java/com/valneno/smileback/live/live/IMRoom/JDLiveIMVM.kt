/*
 * Builds request bodies for live group-chat moderation actions and posts them as JSON through a
 * Retrofit interface created from JDNetwork.web(). Each public method fills a fresh map, calls the
 * matching Api endpoint and hands the resulting Observable, with the caller's observer, to the
 * task extension, so results reach the caller only through that observer. toppingMsg and
 * cancelToppingMsg share one endpoint and differ only by operationType.
 */
package com.valneno.smileback.live.live.IMRoom

import com.valneno.smileback.live.live.liveRoom.model.CMDResult
import com.valneno.smileback.live.live.liveRoom.model.ResultStatus
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDLiveIMVM {

    /**
     * The Retrofit service is built lazily, on the first request, not when the object is created.
     */
    private val api: Api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    /**
     * 置顶消息
     * */
    fun toppingMsg(
        liveRoomId: String,
        senderName: String,
        msg: String,
        observer: JDObserver<CMDResult>
    ) {
        val params = HashMap<String, String>()
        params["liveRoomId"] = liveRoomId
        // The value 1 asks for topping; cancelToppingMsg posts to the same endpoint with 2 and
        // sends no nickName or msg.
        params["operationType"] = "1"
        params["nickName"] = senderName
        params["msg"] = msg
        api.topping(params).task(observer)
    }

    /**
     * 取消置顶
     * */
    fun cancelToppingMsg(
        liveRoomId: String,
        observer: JDObserver<CMDResult>
    ) {
        val params = HashMap<String, String>()
        params["liveRoomId"] = liveRoomId
        params["operationType"] = "2"
        api.topping(params).task(observer)
    }

    /**
     * 重点标注
     * @param word      重点标注类型名称
     * @param userId    老用户ID
     * @param liveRoomId 直播间id
     * @param chatRoomId 聊天室id
     * */
    fun mark(
        word: String,
        userId: String,
        liveRoomId: String,
        chatRoomId: String,
        observer: JDObserver<Any>
    ) {
        val params = HashMap<String, String>()
        params["word"] = word
        // The userId parameter is sent under the key oldUserId.
        params["oldUserId"] = userId
        params["liveRoomId"] = liveRoomId
        params["chatRoomId"] = chatRoomId
        api.mark(params).task(observer)
    }

    /**
     * 举报信息
     * @param liveRoomId    直播间id
     * @param userId        被举报用户id
     * @param msg           消息内容
     * @param msgId         消息id
     * @param msgTime       消息时间戳
     * @param opUserId      操作人id
     * */
    fun reportMsg(
        liveRoomId: String?,
        userId: String?,
        msg: String?,
        msgId: String?,
        msgTime: Long,
        opUserId: String?,
        observer: JDObserver<Any>
    ) {
        // Values are typed Any? so that the Long msgTime and the nullable ids can share one body
        // map.
        val params = HashMap<String, Any?>()
        params["liveRoomId"] = liveRoomId
        params["userId"] = userId
        params["msg"] = msg
        params["msgId"] = msgId
        params["msgTime"] = msgTime
        params["opUserId"] = opUserId
        api.reportMsg(params).task(observer)
    }

    /**
     * 禁言用户
     * */
    fun estoppelUser(
        groupId: String,
        userId: String,
        opUserId: String,
        observer: JDObserver<CMDResult>
    ) {
        val params = HashMap<String, String>()
        params["groupId"] = groupId
        params["userId"] = userId
        params["opUserId"] = opUserId
        // opType is fixed at 1; no other value is sent from here.
        params["opType"] = "1"
        api.estoppelUser(params).task(observer)
    }

    /**
     * 敏感词检测
     * */
    fun sensitiveWordCheck(
        groupId: String,
        liveRoomId: String?,
        userId: String,
        words: String,
        observer: JDObserver<ResultStatus>
    ) {
        val params = HashMap<String, String>()
        params["groupId"] = groupId
        // A null liveRoomId is sent as an empty string, because this map holds only non-null
        // String values.
        params["liveRoomId"] = liveRoomId ?: ""
        params["userId"] = userId
        params["word"] = words
        api.sensitiveWordCheck(params).task(observer)
    }

    /**
     * Stops Kotlin from emitting wildcard types such as Map<String, ? extends String> for these
     * parameters, which Retrofit would otherwise see when it picks a body converter.
     */
    @JvmSuppressWildcards
    interface Api {
        /**
         * Each endpoint sends its map as a JSON body. Paths that start with a slash resolve
         * against the host root; the others resolve against the base URL's path.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/userOperation/topping")
        fun topping(@Body params: Map<String, String>): Observable<JDResponse<CMDResult>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lapi/v1/userOperation/wordMark")
        fun mark(@Body params: Map<String, String>): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lapi/v1/userOperation/reportMessage")
        fun reportMsg(@Body params: Map<String, Any?>): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/userOperation/forbid")
        fun estoppelUser(@Body params: Map<String, String>): Observable<JDResponse<CMDResult>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/userOperation/sensitiveWordCheck")
        fun sensitiveWordCheck(@Body params: Map<String, String>): Observable<JDResponse<ResultStatus>>
    }

}
