package com.open.qskit.im.chat

import com.open.qskit.im.chat.ui.QSIMChatHistorySimpleCallback
import com.open.qskit.im.message.QSIMMessageInfoUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Hands one page of a C2C history (newest first, as the SDK answers) to callback, oldest first;
 * the first page is the one loaded without preLastTimMsg.
 */
class HistoryMsgByUserIdCallback(
    private val callback: QSIMChatHistorySimpleCallback,
    private val preLastTimMsg: V2TIMMessage?
) : V2TIMValueCallback<List<V2TIMMessage>> {

    override fun onSuccess(t: List<V2TIMMessage>?) {
        val messages = t.orEmpty()
        // The oldest message of the page is where the next, older page starts.
        callback.onHistoryMessages(
            preLastTimMsg == null,
            QSIMMessageInfoUtil.convertTIMMessages2MessageInfos(messages.reversed()),
            messages.lastOrNull()
        )
    }

    override fun onError(code: Int, desc: String?) {
        callback.onHistoryError(code, desc)
    }
}
