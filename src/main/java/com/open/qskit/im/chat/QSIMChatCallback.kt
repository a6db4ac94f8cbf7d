package com.open.qskit.im.chat

import com.open.qskit.im.message.QSIMMessageInfo

interface QSIMChatCallback {

    /**
     * Receives one page of history; firstPage marks the first page, hasMore whether further pages
     * remain.
     */
    fun loadHistoryMessageList(firstPage: Boolean, messages: List<QSIMMessageInfo>, hasMore: Boolean)

    fun loadHistoryMessageFail()

    fun addMessageInfo(message: QSIMMessageInfo)

    fun updateMessageInfo(message: QSIMMessageInfo)

    fun resendMessageInfo(message: QSIMMessageInfo)

    fun updateMessageList(messages: List<QSIMMessageInfo>)

    fun deleteMessageList(messages: List<QSIMMessageInfo>)

}
