/*
 * Builds and parses the JSON payloads of custom live-room messages. Each builder puts a numeric
 * protocol code under the "action" key, adds that message's fields and returns the JSON text. Each
 * parser reads the fields from an already parsed JSONObject into an entity. Parsers never look at
 * "action", so the caller must read it first and pick the matching parser. Builders and parsers
 * share the field keys, so renaming a key on one side alone breaks the round trip.
 */
package com.valneno.smileback.live.live.compoments.im.impl

import com.valneno.smileback.live.live.compoments.im.entity.JDLiveTextReplyMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveWebLinkMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDToppingMessage
import org.json.JSONException
import org.json.JSONObject

object IMProtocol {

    /**
     * Message protocol codes; the value under the "action" key of a message's
     * json string tells which protocol applies
     */
    object Define {
        /**
         * Key under which every builder writes its code.
         */
        internal const val KEY_ACTION = "action"
        internal const val VALUE_PROTOCOL_VERSION = "1.0.0"

        // 直播状态
        const val CMD_LIVE_START = "1" // 直播中
        const val CMD_LIVE_FINISH = "2" // 直播结束
        const val CMD_LIVE_PLAY_BACK_READY = "3" // 回播就绪

        // 群消息指令
        const val CMD_LIVE_GROUP_FORBIDDEN_USER = "4" // 禁言
        const val CMD_LIVE_GROUP_POPULARITY = "5" // 人气值
        const val CMD_LIVE_GROUP_BAG_EJECT = "6" // 红包、福袋
        /**
         * Live-state and group command codes are strings while the join and room message codes are
         * Ints, so a value read or compared as the wrong type will not match.
         */
        const val CODE_REQUEST_JOIN_ANCHOR = 100 // 观众请求连麦
        // 主播返回连麦请求结果
        const val CODE_RESPONSE_JOIN_ANCHOR = 101 // 返回连麦请求
        // 网页链接
        internal const val CODE_ROOM_WEB_LINK_MSG = 302 // 网页链接
        internal const val CODE_ROOM_REPLY_MSG = 303 // 回复
        internal const val CODE_TETC_ESTOPPEL = 304 // 禁言
        internal const val CODE_TOPPING_MSG = 305 // 置顶
        internal const val CODE_CANCEL_TOPPING_MSG = 306 // 取消置顶
    }

    /**
     * Keys must match the ones parseWebLinkMsg reads. On JSONException only the stack trace is
     * printed, and whatever was put so far is still returned.
     */
    fun getRoomWebLinkMsgJsonStr(linkInfo: JDLiveWebLinkMessage): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(Define.KEY_ACTION, Define.CODE_ROOM_WEB_LINK_MSG)
            jsonObject.put("link", linkInfo.link)
            jsonObject.put("cover", linkInfo.cover)
            jsonObject.put("desc", linkInfo.desc)
            jsonObject.put("title", linkInfo.title)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * optString yields an empty string for a missing key, so a payload with only an action gives a
     * message with four empty fields. The constructor takes title, desc, cover, link, the reverse
     * of the write order.
     */
    fun parseWebLinkMsg(jsonObject: JSONObject): JDLiveWebLinkMessage {
        val link = jsonObject.optString("link")
        val cover = jsonObject.optString("cover")
        val desc = jsonObject.optString("desc")
        val title = jsonObject.optString("title")
        return JDLiveWebLinkMessage(title, desc, cover, link)
    }


    /**
     * Mirrors parseReplyMsg key for key; the action is 303.
     */
    fun getTextReplyMsgJsonStr(replyInfo: JDLiveTextReplyMessage): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(Define.KEY_ACTION, Define.CODE_ROOM_REPLY_MSG)
            jsonObject.put("replyText", replyInfo.replyText)
            jsonObject.put("repliedText", replyInfo.repliedText)
            jsonObject.put("repliedUserId", replyInfo.repliedUserId)
            jsonObject.put("repliedUserName", replyInfo.repliedUserName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Missing keys become empty strings; the argument order here matches the write order.
     */
    fun parseReplyMsg(jsonObject: JSONObject): JDLiveTextReplyMessage {
        val replyText = jsonObject.optString("replyText")
        val repliedText = jsonObject.optString("repliedText")
        val repliedUserId = jsonObject.optString("repliedUserId")
        val repliedUserName = jsonObject.optString("repliedUserName")
        return JDLiveTextReplyMessage(replyText, repliedText, repliedUserId, repliedUserName)
    }

    /**
     * Payload holds only the action code, giving {"action":304}.
     */
    fun getEstoppelMsgJsonStr(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(Define.KEY_ACTION, Define.CODE_TETC_ESTOPPEL)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * toppingSenderName and topMsg are the keys parseToppingMsg reads; the action is 305.
     */
    fun getToppingMsgJsonStr(toppingSenderName: String, topMsg: String): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(Define.KEY_ACTION, Define.CODE_TOPPING_MSG)
            jsonObject.put("toppingSenderName", toppingSenderName)
            jsonObject.put("topMsg", topMsg)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Carries no fields, only action 306, so every cancel payload is identical.
     */
    fun getCancelToppingMsgJsonStr(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(Define.KEY_ACTION,Define. CODE_CANCEL_TOPPING_MSG)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * A missing field still yields an entity with an empty string, so JDToppingMessage's non-null
     * fields always get a value.
     */
    fun parseToppingMsg(jsonObject: JSONObject): JDToppingMessage {
        val toppingSenderName = jsonObject.optString("toppingSenderName")
        val topMsg = jsonObject.optString("topMsg")
        return JDToppingMessage(toppingSenderName, topMsg)
    }
}
