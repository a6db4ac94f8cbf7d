/*
 * Gathers the messaging network calls: IM signature, sensitive-word filtering, conversation status
 * with reminder, consultant relationship and message reports. Most calls go through the Retrofit
 * Api interface. The conversation filter call uses ApiX paths instead. conversationFilterInfo and
 * chatInfo merge several requests with RxJava zip, so their result is emitted only after every
 * merged source has emitted. Results reach callers either through callbacks or through a returned
 * Observable.
 */
package com.valneno.module.msg.im

import com.valneno.module.common.JDCommonModule
import com.valneno.module.msg.list.JDConversationFilterInfo
import com.valneno.module.msg.list.JDMsgIdentityData
import com.valneno.smileback.net.ApiX
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.open.qskit.extension.io
import com.open.qskit.net.QSObserver
import com.open.qskit.extension.main
import com.open.qskit.extension.task
import com.open.qskit.extension.taskUi
import com.open.qskit.mvvm.core.UiStateCallbackFun
import com.open.qskit.mvvm.core.data
import com.open.qskit.mvvm.core.response
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDMsgRepository {

    /**
     * Built once per repository from the JDNetwork Retrofit instance, and shared by every method
     * below.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    interface Api {

        @GET("/japi/v1/auth/getUserSig")
        fun getImToken(@Query("appId") appId: Int, @Query("imUserId") imUserId: String?): Observable<JDResponse<JDIMSignInfo>>

        /**
         * 敏感词
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/push/check/word")
        fun filterTextMessage(@Body body: Map<String, String>): Observable<JDResponse<JDWord>>

        /**
         * 聊天会话状态检测
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/push/api/conversation/queryConvStatus")
        fun chatStatus(@Body body: Map<String, String?>): Observable<JDResponse<JDChatInfo>>

        /**
         * 聊天提醒
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/push/api/conversation/remindMessage")
        fun chatTip(@Body body: Map<String, String?>): Observable<JDResponse<JDChatTip>>

        @GET("/capi/consultation/consultants/get/userExpertRelation")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun userExpertRelation(@Query("conversationId") conversationId: String?): Observable<JDResponse<JDConsultRelationship>>

        // @JvmSuppressWildcards keeps the value type as plain Any? in the Java signature, so
        // Retrofit does not reject a wildcard map type.
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lapi/v1/userOperation/reportMessage")
        fun reportMsg(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<JDResponse<Any>>
    }

    fun getImToken(appId: Int, uid: String?) = api.getImToken(appId, uid).io()

    /**
     * 会话筛选信息：合并筛选列表、用户身份与群管理员状态
     */
    fun conversationFilterInfo(callback: (UiStateCallbackFun<JDMsgIdentityData>) -> Unit) {
        // The identity source depends on the app. The user client app gets a fixed identity of
        // (false, false) without a request, and other apps fetch it from the server.
        val admin: Observable<JDMsgIdentityData>
        if (JDCommonModule.isUserClientApp) {
            admin = Observable.just(JDMsgIdentityData(false, false))
        } else {
            admin = ApiX.get<JDMsgIdentityData>("/capi/consultation/consultants/getUserIdentity").data()
        }
        val adminCheck = ApiX.get<Boolean>("/papi/push/im/group/adminCheck")
            .data()
        // The filter ids and then the admin flag are written onto the identity object, and that
        // same object is emitted. Under zip, an error from any of the three requests fails the
        // whole chain.
        val filter = ApiX.post<JDConversationFilterInfo>("/papi/push/api/convfilter")
            .data()
            .zipWith(admin, BiFunction<JDConversationFilterInfo, JDMsgIdentityData, JDMsgIdentityData> { filterInfo, identity ->
                identity.filter = filterInfo.ids
                identity
            })
            .zipWith(adminCheck, BiFunction<JDMsgIdentityData, Boolean, JDMsgIdentityData> { identity, isAdmin ->
                identity.admin = isAdmin
                identity
            })
        filter.taskUi(callback)
    }

    fun chatInfo(conversationId: String?, conversationSpecial: String?, callback: ((JDChatInfo) -> Unit)) {
        // Both endpoints receive the same body, and a null id or special is placed in the map as
        // null.
        val body = mapOf("conversationId" to conversationId, "special" to conversationSpecial)
        val chatStatus = api.chatStatus(body)
            .map { it.data() }
            .io()
        // The reminder request is retried once, and a remaining error becomes an empty JDChatTip.
        // A missing tip therefore never blocks the chat info. The status request has no fallback,
        // so its error still ends the zip.
        val chatTip = api.chatTip(body)
            .retry(1)
            .map { it.data() }
            .onErrorReturn { JDChatTip() }
            .io()
        Observable
            .zip(chatStatus, chatTip, BiFunction<JDChatInfo, JDChatTip, JDChatInfo> { chatInfo, tip ->
                chatInfo.tip = tip
                chatInfo
            })
            .task(object : QSObserver<JDChatInfo>() {
                // The callback is invoked only from onResponse, so callers get nothing when the
                // zipped request fails.
                override fun onResponse(response: JDChatInfo) {
                    callback(response)
                }
            })
    }

    fun consultRelationship(conversationId: String?, callback: ((success: Boolean?, body: JDConsultRelationship?, throwable: Throwable?) -> Unit)) {
        api
            .userExpertRelation(conversationId)
            .quicklyTask2(callback)
    }

    /**
     * 文本敏感词过滤
     * t: 原本
     * return: 过滤后
     */
    fun filterTextMessage(t: String?): Observable<String> {
        // A null text is sent as an empty string.
        val body = mapOf("word" to t.orEmpty())
        return api
            .filterTextMessage(body)
            .response()
            .map {
                // A missing data or word throws here. Because retry(2) sits after this map, the
                // whole request is resubscribed, for at most three attempts in total.
                it.data?.word!!
            }
            .retry(2)
            .io()
            .main()
    }

    /**
     * 举报消息
     */
    fun reportMsg(
        liveRoomId: String?,
        userId: String?,
        msg: String?,
        msgId: String?,
        msgTime: Long,
        opUserId: String?,
        observer: JDObserver<Any>
    ) {
        // type is always 1. msgTime is boxed into the map as a Long, and null arguments are stored
        // as null values under their keys.
        val map = HashMap<String, @JvmSuppressWildcards Any?>()
        map["type"] = 1
        map["liveRoomId"] = liveRoomId
        map["userId"] = userId
        map["msg"] = msg
        map["msgId"] = msgId
        map["msgTime"] = msgTime
        map["opUserId"] = opUserId
        api.reportMsg(map).task(observer)
    }

}
