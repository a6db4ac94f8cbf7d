/*
 * Result contract for reading history: converted messages, a more-pages flag and the last raw SDK
 * message.
 */
package com.valneno.smileback.live.live.compoments.callback

import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage
import com.tencent.imsdk.v2.V2TIMMessage

interface IJDReadHistoryMsgCallback {
    fun onSuccess(messages: List<JDLiveMessage<*>>, hasMore: Boolean, lastTimMessage: V2TIMMessage?)
    fun onFail(code: Int, msg: String?)
}
