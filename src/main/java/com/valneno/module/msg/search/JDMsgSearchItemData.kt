package com.valneno.module.msg.search

import com.open.qskit.im.conversation.QSIMConversationInfo
import com.open.qskit.im.message.QSIMMessageInfo

/**
 * One row of the message search list; which fields are set depends on type.
 */
data class JDMsgSearchItemData(val type: Int) {

    companion object {
        /** Section title (title, hasSpace). */
        const val TYPE_TITLE = 0
        /** "More" row under a cut section (moreType). */
        const val TYPE_MORE = 1
        /** A matching person or group (conversation). */
        const val TYPE_USER = 2
        /** A conversation with matching messages (conversation, messageCount, message if only one). */
        const val TYPE_MSG = 3
        /** One matching message inside a conversation (message). */
        const val TYPE_MSG_ITEM = 4
    }

    var title: String? = null
    var hasSpace: Boolean = false
    var moreType: Int = 0
    var conversation: QSIMConversationInfo? = null
    var message: QSIMMessageInfo? = null
    var messageCount: Int = 0
}
