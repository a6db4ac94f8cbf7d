/*
 * One time slot with start and end epoch millis. format fills the display strings from them via
 * DateUtils.mill2HHmmBJ, and JDForestTimeDay.formatTimes calls it after setting today.
 */
package com.valneno.module.consult.intake.forest.select_store.bean

import com.open.qskit.utils.DateUtils

/**
 * 天时段模型
 */
data class JDForestTimeDayInterval(
        val startAt: Long?,
        val endAt: Long?,
        val id: String?,
        var startFormat: String?,
        var endFormat: String?,
        var today: JDForestTimeDay?) {
    fun format() {
        startFormat = DateUtils.mill2HHmmBJ(startAt);
        endFormat = DateUtils.mill2HHmmBJ(endAt);
    }


}
