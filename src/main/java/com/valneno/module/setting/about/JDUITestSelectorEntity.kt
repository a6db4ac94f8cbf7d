/*
 * Immutable option entry: a display label and the id that callers switch on.
 */
package com.valneno.module.setting.about

data class JDUITestSelectorEntity(
    val name : String,
    val id : Int,
)
