/*
 * Wraps one optional AssistantVo, which defaults to null.
 */
package com.valneno.module.consult.intake.online.select_time.bean

data class JDIntakeTimeDiscussResponse (
    val assistantVo: AssistantVo? = null
)
