/*
 * Response holding one optional AssistantVo, which defaults to null when not supplied.
 */
package com.valneno.module.consult.intake.center.bean

data class JDIntakeTimeDiscussResponse(
    val assistantVo: AssistantVo? = null
)
