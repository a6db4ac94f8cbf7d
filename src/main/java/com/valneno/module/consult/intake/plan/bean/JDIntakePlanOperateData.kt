/*
 * Holds the message returned by a plan confirm or change call.
 */
package com.valneno.module.consult.intake.plan.bean

class JDIntakePlanOperateData(
    val message: String?,
)
