/*
 * Wraps one page of messages, defaulting to no more pages and no list.
 */
package com.valneno.module.msg.ai.model

class JDMsgAiMessageData(
    val has_more: Boolean = false,
    val limit: Int = 0,
    val data: List<JDMsgAiMessage>? = null
)
