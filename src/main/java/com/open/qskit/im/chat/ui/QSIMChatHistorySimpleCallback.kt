package com.open.qskit.im.chat.ui

import com.open.qskit.im.message.QSIMMessageInfo
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Gets pages of QSIMChatManager.loadHistoryMsgByUserId; lastTimMessage is what to pass for the
 * next page.
 */
interface QSIMChatHistorySimpleCallback {

    fun onHistoryMessages(firstPage: Boolean, messages: List<QSIMMessageInfo>, lastTimMessage: V2TIMMessage?)

    fun onHistoryError(code: Int, desc: String?)
}
