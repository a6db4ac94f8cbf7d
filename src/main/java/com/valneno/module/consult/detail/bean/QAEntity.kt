/*
 * Holds two required non-null strings, q and a, with no defaults.
 */
package com.valneno.module.consult.detail.bean

data class QAEntity(
    val q: String,
    val a: String
)
