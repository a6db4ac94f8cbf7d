/*
 * One form option with an optional label, a required integer code and a mutable select flag
 * defaulting to false.
 */
package com.valneno.module.listen.bytedance.model

data class JDListenFormListBean(
    val label: String? = null,
    val code: Int,
    var select: Boolean? = false
)
