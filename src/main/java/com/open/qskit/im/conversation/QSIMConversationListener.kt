package com.open.qskit.im.conversation

/**
 * Gets the shown conversations, sorted, whenever the list or one of them changes.
 */
interface QSIMConversationListener {

    fun onConversationChanged(conversations: MutableList<QSIMConversationInfo>) {}
}
