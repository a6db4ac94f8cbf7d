/*
 * Parcelable value holding an optional age and an optional description, both defaulting to null.
 */
package com.valneno.module.consult.intake.appointment.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelationSelection(val age: Int? = null, val description: String? = null) : Parcelable {
}
