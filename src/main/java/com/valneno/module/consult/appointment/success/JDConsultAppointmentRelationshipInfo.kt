/*
 * Parcelable bundle of description and note text lists plus relation choices, all optional and
 * defaulting to null.
 */
package com.valneno.module.consult.appointment.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JDConsultAppointmentRelationshipInfo(
    val desc: List<String>? = null,
    val familyNote: List<String>? = null,
    val relationSelection: List<RelationSelection>? = null,
    val spouseNote: List<String>? = null
) : Parcelable
