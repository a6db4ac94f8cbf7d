/*
 * Sorts consultation interval times in ascending order by started_at, so the earliest start comes
 * first.
 */
package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData

import java.util.Comparator

// 对咨询时间进行排序
class IntervalTimeStartedAtComparator : Comparator<JDCounselingTimeData.IntervalTime> {
    override fun compare(
        o1: JDCounselingTimeData.IntervalTime,
        o2: JDCounselingTimeData.IntervalTime
    ): Int {
        // compareValues ranks a null started_at before any non-null value.
        return compareValues(o1.started_at, o2.started_at)
    }
}
