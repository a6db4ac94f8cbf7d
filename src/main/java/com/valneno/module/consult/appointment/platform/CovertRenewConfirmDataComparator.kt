/*
 * Orders IntervalTime elements ascending by started_at, for use wherever a Comparator of those
 * intervals is expected.
 */
package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData

class CovertRenewConfirmDataComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // T is unchecked, so an element that is not an IntervalTime makes the cast throw
        // ClassCastException.
        return compareValues(
            (o1 as JDCounselingTimeData.IntervalTime).started_at,
            (o2 as JDCounselingTimeData.IntervalTime).started_at
        )
    }
}
