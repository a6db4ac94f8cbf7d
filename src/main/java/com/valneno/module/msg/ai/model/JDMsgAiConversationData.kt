/*
 * Wraps one page of conversations, defaulting to no more pages and no list.
 */
package com.valneno.module.msg.ai.model

class JDMsgAiConversationData(
    val has_more: Boolean = false,
    val limit: Int = 0,
    val data: List<JDMsgAiConversation>? = null
)
