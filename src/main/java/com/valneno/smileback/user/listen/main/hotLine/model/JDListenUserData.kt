/*
 * Pairs a user's token data with an optional listener entity and a call record. Identity checks
 * read user.identity, while the online and regular checks read the listener and return false when
 * it is null.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

import com.valneno.smileback.user.listen.call.model.CallInfo

data class JDListenUserData(

    val user: JDListenUserTokenData,
    var listener: JDListenListenerEntity? = null
) {

    var record: CallInfo? = null

    // 是否有身份 listener 或者 examiner
    fun hasIdentity(): Boolean {
        // Matches only the exact values 1, 2 or 3. For example, 5 fails here even though its low
        // bit passes hasListenerIdentity.
        return user.identity == 1 || user.identity == 2 || user.identity == 3
    }

    // 是否有 listener 身份
    fun hasListenerIdentity(): Boolean {
        return user.identity and 0x00000001 != 0
    }

    // 是否有 examiner 身份
    fun hasExaminerIdentity(): Boolean {
        return user.identity and 0x00000002 != 0
    }

    // 是否是普通用户
    fun isRegular(): Boolean {
        return listener?.isRegular() == true
    }

    // 是否上线
    fun isOnline(): Boolean {
        val status = listener?.status ?: return false
        return status == "free" || status == "busy" // 空闲  忙线中
    }

}
