/*
 * Wraps one optional self string, null when not supplied.
 */
package com.valneno.module.consult.detail.bean

data class Links(
    val self: String? = null
)
