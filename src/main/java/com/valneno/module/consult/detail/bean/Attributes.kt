/*
 * Wraps an optional list of ConsultTimeDay entries, null by default.
 */
package com.valneno.module.consult.detail.bean

data class Attributes(
    val times: List<ConsultTimeDay>? = null
)
