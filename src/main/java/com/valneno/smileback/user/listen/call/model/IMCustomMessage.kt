/*
 * Wraps a custom instant message decoded from JSON by Gson: parse builds it, isCall checks its
 * type tag, and parseCallInfo decodes the nested msg JSON into CallInfo.
 */
package com.valneno.smileback.user.listen.call.model

import com.blankj.utilcode.util.GsonUtils

class IMCustomMessage {
    private var type: String? = null
    private var msg: String? = null

    fun isCall(): Boolean {
        // The constant sits on the left, so a null type gives false.
        return TYPE_CALL == type
    }

    fun parseCallInfo(): CallInfo {
        return GsonUtils.fromJson(msg, CallInfo::class.java)
    }


    companion object {
        private const val TYPE_CALL = "ListenRecord"
        fun parse(json: String?): IMCustomMessage {
            return GsonUtils.fromJson(json, IMCustomMessage::class.java)
        }

    }
}
