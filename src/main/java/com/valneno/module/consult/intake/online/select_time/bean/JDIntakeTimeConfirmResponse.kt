/*
 * Confirmation result with welcome text and case manager info, both nullable without defaults.
 */
package com.valneno.module.consult.intake.online.select_time.bean

data class JDIntakeTimeConfirmResponse(
    /**
     * 欢迎语
     */
    val welcome: String?,
    /**
     * 促成师信息
     */
    val caseManagerVo: CaseManagerVo?,
)
