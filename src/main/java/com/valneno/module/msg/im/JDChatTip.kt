package com.valneno.module.msg.im

/**
 * Reminder shown above a chat (HTML text); blank means nothing to show.
 */
class JDChatTip(val showMessage: String? = null)
