/*
 * Groups testing and interview data with form, form result and plan IDs; every field is nullable
 * and defaults to null.
 */
package com.valneno.module.consult.intake.center.bean

data class JDIntakeWorkData(
    val testingData: JDIntakeTestingData? = null,
    val formId: String? = null,
    val formResultId: String? = null,
    val planId: String? = null,
    val interviewData: JDIntakeInterviewData? = null
)
