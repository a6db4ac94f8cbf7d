package com.valneno.module.msg.list

/**
 * Conversation ids the server wants hidden from the list (/papi/push/api/convfilter).
 */
data class JDConversationFilterInfo(val ids: Set<String>? = null)
