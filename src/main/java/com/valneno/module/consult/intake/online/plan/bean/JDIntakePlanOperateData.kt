/*
 * Holds the message returned after confirming or changing an intake plan.
 */
package com.valneno.module.consult.intake.online.plan.bean

class JDIntakePlanOperateData(
    val message: String?
)
