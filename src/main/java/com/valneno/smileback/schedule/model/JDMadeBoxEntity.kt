/*
 * Immutable pair of nullable code and name strings.
 */
package com.valneno.smileback.schedule.model

data class JDMadeBoxEntity(
    val code: String?,
    val name: String?
)
