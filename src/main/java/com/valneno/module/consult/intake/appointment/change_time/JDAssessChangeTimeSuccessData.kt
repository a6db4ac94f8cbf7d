/*
 * Holds the result of a time change: cmId, cmName and image, the start day and time, titles and
 * string lists. Every field is nullable and defaults to null.
 */
package com.valneno.module.consult.intake.appointment.change_time

data class JDAssessChangeTimeSuccessData(
    val cmId: Int? = null,
    val cmName: String? = null,
    val image: String? = null,
    val selectStr: String? = null,
    val startDay: String? = null,
    val startTime: String? = null,
    val str: List<String>? = null,
    val title1: String? = null,
    val title2: String? = null,
    val list: List<String>? = null
)
