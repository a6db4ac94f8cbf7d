package com.valneno.module.ai.main.model

/**
 * A file sent with a question, as the chat-messages request takes it.
 */
data class JDAiMainSendFileVo(
    val type: String?,
    val transfer_method: String?,
    val url: String?,
    val upload_file_id: String?,
    val name: String?,
    val size: Long?,
    val extension: String?,
)
