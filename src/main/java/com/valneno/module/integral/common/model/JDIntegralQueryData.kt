/*
 * Carries a queried task's amount and confirm flag, with optional ids, description and retry flag.
 */
package com.valneno.module.integral.common.model

class JDIntegralQueryData(
    val retry: Boolean?,
    val amount: Int,
    val canConfirm: Boolean,
    val taskUserId: String?,
    val desc: String?,
    val taskId: Int?,
)
