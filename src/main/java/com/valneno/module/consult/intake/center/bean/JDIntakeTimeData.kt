/*
 * Holds the list of bookable days plus a nullable full flag, with no defaults.
 */
package com.valneno.module.consult.intake.center.bean

data class JDIntakeTimeData(
    val dayList: List<JDIntakeTimeDay>?,
    val full: Boolean?
)
