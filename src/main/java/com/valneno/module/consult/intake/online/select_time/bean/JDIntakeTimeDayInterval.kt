/*
 * Holds one interval with startAt and endAt bounds. startFormat and endFormat stay as constructed
 * until format() fills them from those bounds through DateUtils.mill2HHmmBJ.
 */
package com.valneno.module.consult.intake.online.select_time.bean

import com.open.qskit.utils.DateUtils

data class JDIntakeTimeDayInterval(
    val startAt: Long?,
    val endAt: Long?,
    val id: String?,
    var startFormat: String?,
    var endFormat: String?,
    var today: JDIntakeTimeDay?
) {
    fun format(){
        startFormat = DateUtils.mill2HHmmBJ(this.startAt)
        endFormat = DateUtils.mill2HHmmBJ(this.endAt)
    }
}
