/*
 * Holds an optional quota and a mutable channel id, both defaulting to null.
 */
package com.valneno.module.consult.search.model

data class JDConsultFilterEapInfo(
    val quota: Int? = null,
    var channelId: String? = null
)
