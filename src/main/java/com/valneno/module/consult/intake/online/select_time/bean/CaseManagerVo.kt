/*
 * Holds the case manager profile from the first-entry intake response; all fields are nullable.
 */
package com.valneno.module.consult.intake.online.select_time.bean

data class CaseManagerVo(
    val cmId: String? = null,
    val cmImage: String? = null,
    val greetings: String? = null,
    val cmName: String? = null,
)
