/*
 * Holds one conversation entry as returned by the repository's conversations call.
 */
package com.valneno.module.msg.ai.model

class JDMsgAiConversation(
    val id: String?,
    val name: String?,
    val status: String?,
    val introduction: String?,
    val created_at: Long,
    val updated_at: Long,
)
