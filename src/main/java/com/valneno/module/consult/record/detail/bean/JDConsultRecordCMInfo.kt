/*
 * Holds five optional strings, content through type, each defaulting to null.
 */
package com.valneno.module.consult.record.detail.bean

data class JDConsultRecordCMInfo(
    val content: String? = null,
    val link: String? = null,
    val avatar: String? = null,
    val message: String? = null,
    val type: String? = null
)
