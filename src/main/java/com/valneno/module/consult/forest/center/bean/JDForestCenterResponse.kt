/*
 * Wraps centerData with enterType and progressId; all three are read-only and default to null.
 */
package com.valneno.module.consult.forest.center.bean

data class JDForestCenterResponse(
    val enterType: Int? = null,
    val progressId: String? = null,
    val centerData: JDForestCenterData? = null,
)
