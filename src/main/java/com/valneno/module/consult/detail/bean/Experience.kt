/*
 * Groups experience entries, a tip and values, each possibly null.
 */
package com.valneno.module.consult.detail.bean

data class Experience(
    val enter_experiences: List<ExpEntity>? = null,
    val tip: String? = null,
    val values: List<Value>? = null
)
