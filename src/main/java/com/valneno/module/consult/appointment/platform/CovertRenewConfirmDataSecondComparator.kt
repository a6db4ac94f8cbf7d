/*
 * Orders IntervalTime elements ascending by started_at, with the same logic as
 * CovertRenewConfirmDataComparator.
 */
package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData

class CovertRenewConfirmDataSecondComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both casts run before comparing, so a non-IntervalTime element throws ClassCastException
        // rather than being ordered.
        return compareValues(
            (o1 as JDCounselingTimeData.IntervalTime).started_at,
            (o2 as JDCounselingTimeData.IntervalTime).started_at
        )
    }
}
