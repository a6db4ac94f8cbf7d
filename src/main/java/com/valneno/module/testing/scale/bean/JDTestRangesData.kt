/*
 * Holds one named score range of a scale report and converts it to and from a Parcel. Each
 * nullable Int is written as a flag (0 for null, 1 for present) followed by the value, and the
 * Parcel constructor reads every field back in the same order.
 */
package com.valneno.module.testing.scale.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 量表报告-解读-量表得分-mRanges
 */
data class JDTestRangesData(
    val max_score: Int? = 0,
    val min_score: Int? = 0,
    val name: String? = "",
    val title: String? = ""
): Parcelable {
    /**
     * For a max_score of 20 the parcel holds 1 then 20. A null holds only 0, so the second readInt
     * is skipped.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (max_score == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(max_score)
        }
        if (min_score == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(min_score)
        }
        parcel.writeString(name)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JDTestRangesData> {
        override fun createFromParcel(parcel: Parcel): JDTestRangesData {
            return JDTestRangesData(parcel)
        }

        override fun newArray(size: Int): Array<JDTestRangesData?> {
            return arrayOfNulls(size)
        }
    }
}
