package com.open.qskit.im.chat

import com.open.qskit.im.message.QSIMMessageInfo

interface QSIMChatCallback {

    /**
     * Receives one page of older history, oldest first; firstPage marks the latest page (or the
     * window around a located message), hasMoreOlder/hasMoreNewer whether further pages remain on
     * either side.
     */
    fun onLoadHistoryMessageList(
        firstPage: Boolean,
        messages: MutableList<QSIMMessageInfo>?,
        hasMoreOlder: Boolean,
        hasMoreNewer: Boolean,
    )

    fun onLoadHistoryMessageListFail()

    /**
     * Receives one page of history newer than the shown messages, oldest first.
     */
    fun onLoadHistoryMessageListNewer(messages: MutableList<QSIMMessageInfo>?, hasMoreNewer: Boolean)

    fun onLoadHistoryMessageListNewerFail()

    fun onAddMessageInfo(message: QSIMMessageInfo)

    fun onUpdateMessageInfo(message: QSIMMessageInfo)

    fun onResendMessageInfo(message: QSIMMessageInfo)

    fun onRevokedMessageInfo(msgId: String)

    fun onDeleteMessageList(messages: List<QSIMMessageInfo>?)

    fun onScrollToBottom()

    /**
     * Scrolls to the message if it is loaded; false when it is not.
     */
    fun onScrollToMessage(msgId: String?): Boolean

}
