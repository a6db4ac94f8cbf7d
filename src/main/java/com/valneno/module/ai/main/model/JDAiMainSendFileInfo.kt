package com.valneno.module.ai.main.model

/**
 * The files of one question and their knowledge-base document ids, in the same order.
 */
data class JDAiMainSendFileInfo(
    val files: List<JDAiMainSendFileVo>?,
    val document_ids: List<String>?,
)
