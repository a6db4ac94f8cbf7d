/*
 * Carries one answer option of a question so it can cross a Parcel; the creator reads the four
 * strings and the check flag in exactly the order writeToParcel writes them.
 */
package com.valneno.module.testing.scale.bean

import android.os.Parcel
import android.os.Parcelable

data class JDTestOptionsData(
    val choice_id: String? = "",
    val id: String? = "",
    val score: String? = "",
    val value: String? = "",
    var isChecked: Boolean? = null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<JDTestOptionsData> {
        override fun createFromParcel(parcel: Parcel): JDTestOptionsData {
            // The second readInt runs only when the presence marker is nonzero, matching the one-
            // or two-int layout written below.
            return JDTestOptionsData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                isChecked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<JDTestOptionsData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(choice_id)
        dest.writeString(id)
        dest.writeString(score)
        dest.writeString(value)
        // isChecked is written as a presence int, then its value only when set, so true becomes
        // 1,1, false 1,0 and null just 0.
        if (isChecked==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isChecked == true) 1 else 0)
        }
    }
}
