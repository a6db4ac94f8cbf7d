package com.valneno.module.ai.main.model

/**
 * A file attached to a chat message.
 */
data class JDAiMainMessageFilesVo(
    val id: String?,
    val name: String?,
    val size: Long?,
    val mime_type: String?,
    val type: String?,
    val url: String?,
    val belongs_to: String?,
)
