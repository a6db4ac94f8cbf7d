/*
 * Box status with open counts, where leftTimes, openedTimes and openRight are vars that can change
 * in place.
 */
package com.valneno.smileback.schedule.model

data class JDBoxDetailEntity(
    val boxName: String?,
    val canOpenToday: Boolean,
    var leftTimes: Int?,
    val openResult: Int?,
    var openedTimes: Int?,
    val totalTimes: Int?,
    val needPopup: Boolean? = false,
    var openRight: String? = ""

)
