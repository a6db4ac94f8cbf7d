/*
 * Title and content plus an optional list of id strings, all null by default.
 */
package com.valneno.module.consult.detail.bean

data class SpecialExpert(
    val content: String? = null,
    val ids: List<String>? = null,
    val title: String? = null
)
