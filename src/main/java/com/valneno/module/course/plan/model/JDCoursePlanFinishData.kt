/*
 * Wraps one nullable success flag, so null stays distinct from false.
 */
package com.valneno.module.course.plan.model

data class JDCoursePlanFinishData(
    val is_success: Boolean?
)
