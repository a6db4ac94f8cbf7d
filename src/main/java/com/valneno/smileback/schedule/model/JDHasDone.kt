/*
 * A model with a single flag for whether today has a schedule.
 */
package com.valneno.smileback.schedule.model

data class JDHasDone(
    val todayHasSchedule : Boolean ,
)
