/*
 * Pairs a nullable welcome text with a nullable case manager.
 */
package com.valneno.module.consult.intake.center.bean

data class JDIntakeTimeConfirmResponse(
    val welcome: String?,
    val caseManagerVo: CaseManagerVo?
)
