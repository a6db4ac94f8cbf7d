/*
 * Carries a text and optional start and end Long values, and flattens them into a Parcel. Each
 * nullable Long is written as the flag 1 followed by its value, or as a lone 0. The constructor
 * reads the flags in the same order. For example, text "a" with started_at null and ended_at 5
 * writes "a", 0, 1, 5.
 */
package com.valneno.smileback.schedule.model

import android.os.Parcel
import android.os.Parcelable

/**
 * meta.info字段
 */
data class JDUserTaskItemInfo(
        var text: String? = null,
        var started_at: Long? = null,
        var ended_at: Long? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        if (started_at == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // started_at is a mutable property, so Kotlin does not smart-cast it after the null
            // check.
            parcel.writeLong(started_at!!)
        }
        if (ended_at == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ended_at!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR yields the static CREATOR field that JDUserTaskItem's parcel
     * constructor calls.
     */
    companion object CREATOR : Parcelable.Creator<JDUserTaskItemInfo> {
        override fun createFromParcel(parcel: Parcel): JDUserTaskItemInfo {
            return JDUserTaskItemInfo(parcel)
        }

        override fun newArray(size: Int): Array<JDUserTaskItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
