/*
 * Carries one submitted enterprise feedback, made of evaluation fields plus a list of key/value
 * options; applyVersion falls back to "2" when the caller omits it.
 */
package com.valneno.module.msg.videoConsult.model

data class JDVideoConsultEnterpriseFeedbackCommit(
        val evaName: String?,
        val channelId: String?,
        val expertId: String?,
        val handleId: String?,
        val other: String?,
        val clientType: String?,
        val collectivityEva: String?,
        val evaOptions: List<Option>?,
        val phoneReturn: Boolean?,
        val applyVersion: String = "2",
) {
    /**
     * Each option pairs a key with its value, and both default to null.
     */
    data class Option(
            val optKey: String? = null,
            val optVal: String? = null,
    )
}
