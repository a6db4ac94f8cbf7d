package com.valneno.module.ai.main.model

import com.valneno.module.msg.ai.model.JDMsgAiMessage

/**
 * One question and its streamed answer in the AI chat. query has any <jdxl> form block taken out
 * (its content is kept in queryJson); created_at is in seconds.
 */
class JDAiMainMessage(
    val id: String?,
    val conversation_id: String?,
    val parent_message_id: String?,
    var query: String,
    answer: String?,
    val feedback: JDMsgAiMessage.Feedback?,
    val created_at: Long,
    val files: List<JDAiMainMessageFilesVo>? = null,
) {
    var answer: String = answer ?: ""
    var queryJson: String? = null

    /**
     * True from sending until the first part of the answer arrives.
     */
    var connecting = false
}
