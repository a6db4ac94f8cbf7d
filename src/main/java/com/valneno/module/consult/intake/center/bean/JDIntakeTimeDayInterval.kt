/*
 * Holds an interval with nullable start and end timestamps; its display strings keep their
 * constructor values until format() runs.
 */
package com.valneno.module.consult.intake.center.bean

import com.open.qskit.utils.DateUtils

data class JDIntakeTimeDayInterval(
    val startAt: Long?,
    val endAt: Long?,
    val id: String?,
    var startFormat: String?,
    var endFormat: String?,
    var today: JDIntakeTimeDay?
) {

    /**
     * Overwrites both display strings from startAt and endAt through DateUtils.mill2HHmmBJ.
     */
    fun format() {
        startFormat = DateUtils.mill2HHmmBJ(startAt)
        endFormat = DateUtils.mill2HHmmBJ(endAt)
    }

}
