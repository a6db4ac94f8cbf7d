/*
 * A comparator that looks up both values in the field's options on every comparison, so each
 * compare costs a linear scan of the list.
 */
package com.valneno.module.consult.appointment.platform.form

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders selected values by their position in the field's option list
private class JDPlatformCounselingNewFormVMGetUpdateInfoOptionComparator(
    private val field: JDCounselingNewFormData.FormField
) : Comparator<JDCounselingNewFormData.OptionValue> {
    override fun compare(
        left: JDCounselingNewFormData.OptionValue,
        right: JDCounselingNewFormData.OptionValue
    ): Int {
        // indexOf uses OptionValue equality; an unlisted value or null options gives -1, so that
        // value sorts before index 0.
        val leftIndex = field.options?.indexOf(left) ?: -1
        val rightIndex = field.options?.indexOf(right) ?: -1
        return compareValues(leftIndex, rightIndex)
    }
}
