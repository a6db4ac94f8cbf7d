/*
 * Orders FormVo entries by ascending confirmIndex.
 */
package com.valneno.module.consult.appointment.platform.form

import com.valneno.module.consult.appointment.platform.model.JDCounselingFormUpdateInfo

import java.util.Comparator

import kotlin.comparisons.compareValues

private class JDPlatformCounselingNewFormVMGetUpdateInfoComparator :
    Comparator<JDCounselingFormUpdateInfo.FormVo> {
    override fun compare(
        left: JDCounselingFormUpdateInfo.FormVo,
        right: JDCounselingFormUpdateInfo.FormVo
    ): Int {
        // compareValues puts a null index before any non-null one, and equal indices compare as 0.
        return compareValues(left.confirmIndex, right.confirmIndex)
    }
}
