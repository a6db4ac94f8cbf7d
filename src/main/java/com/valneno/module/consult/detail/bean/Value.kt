/*
 * Holds a nullable key with its nullable list of ExpEntity values.
 */
package com.valneno.module.consult.detail.bean

data class Value(
    val key: String? = null,
    val values: List<ExpEntity>? = null
)
