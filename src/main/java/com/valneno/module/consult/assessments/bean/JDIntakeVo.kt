/*
 * One assessment entry from the list response; each field is nullable and defaults to null.
 */
package com.valneno.module.consult.assessments.bean

data class JDIntakeVo(
    val buyTime: String? = null,
    val intakeType: Int? = null,
    val progressId: Int? = null,
    val serviceName: String? = null,
    val image: String? = null,
    val routing: String? = null,
)
