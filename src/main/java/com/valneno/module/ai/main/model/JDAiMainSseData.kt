package com.valneno.module.ai.main.model

/**
 * One "data:" line of the chat-messages event stream.
 */
data class JDAiMainSseData(
    val event: String? = null,
    val task_id: String? = null,
    val id: String? = null,
    val conversation_id: String = "",
    val created_at: Long = 0,
    val answer: String? = null,
    val data: Data? = null,
) {
    /**
     * Only a workflow_finished event whose status is exactly "stopped" counts.
     */
    val isStop: Boolean get() = data?.status == "stopped"

    data class Data(val status: String? = null)
}
