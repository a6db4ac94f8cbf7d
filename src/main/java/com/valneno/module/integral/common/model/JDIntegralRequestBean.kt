/*
 * Pairs an optional task id with optional search info; as a data class, equality compares both
 * fields.
 */
package com.valneno.module.integral.common.model

data class JDIntegralRequestBean(
    val taskId: Int?,
    val searchInfo: String?,
)
