/*
 * Carries the relationship text lists and selectable relations for a consult appointment as a
 * Parcelable. writeToParcel writes desc, familyNote, a presence flag with a count and the
 * RelationSelection items, then spouseNote. The private parcel constructor reads them back in
 * exactly that order, so a change on one side must be mirrored on the other.
 */
package com.valneno.module.consult.intake.appointment.success

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class JDConsultAppointmentRelationshipInfo(
    val desc: List<String>? = null,
    val familyNote: List<String>? = null,
    val relationSelection: List<RelationSelection>? = null,
    val spouseNote: List<String>? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) {
            null
        } else {
        val size = parcel.readInt()
        ArrayList<RelationSelection>(size).also {
            for (i in 0 until size) {
                it.add(parcelableCreator<RelationSelection>().createFromParcel(parcel))
            }
        }
        }, parcel.createStringArrayList()) {

    }


    override
    fun describeContents() = 0

    override
    fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(desc)
        out.writeStringList(familyNote)
        if (relationSelection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            relationSelection.let {
                // The count precedes the items so the reader knows how many to create.
                out.writeInt(it.size)
                it.forEach { data ->
                    data.writeToParcel(out, flags)
                }
            }
        }
        out.writeStringList(spouseNote)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<JDConsultAppointmentRelationshipInfo> {
            override
            fun createFromParcel(parcel: Parcel): JDConsultAppointmentRelationshipInfo {
                return JDConsultAppointmentRelationshipInfo(parcel)
            }

            override
            fun newArray(size: Int): Array<JDConsultAppointmentRelationshipInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
