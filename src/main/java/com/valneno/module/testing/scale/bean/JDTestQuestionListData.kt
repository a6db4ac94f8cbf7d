/*
 * Carries one question with its id, subject and answer options across a Parcel. writeToParcel
 * writes a presence int before the id and before the options, then the option count and each
 * option through JDTestOptionsData's own writer, then the subject. createFromParcel reads
 * everything back in that same order, so changing one side alone shifts every later field.
 */
package com.valneno.module.testing.scale.bean

import android.os.Parcel
import android.os.Parcelable

data class JDTestQuestionListData(
    val id: Int? = 0,
    val options: List<JDTestOptionsData>? = null,
    val subject: String? = "",
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<JDTestQuestionListData> {
        override fun createFromParcel(parcel: Parcel): JDTestQuestionListData {
            // Each nullable field reads its presence marker first, and its value follows only when
            // the marker is nonzero; for example id 7 is stored as 1,7 and a null id as just 0.
            return JDTestQuestionListData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else mutableListOf<JDTestOptionsData>().apply {
                    // Reads the count, then decodes that many options in place from the same
                    // parcel, each consuming its own strings and flag ints.
                    repeat(parcel.readInt()){
                        add(JDTestOptionsData.createFromParcel(parcel))
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JDTestQuestionListData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (null == id) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (null == options) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An empty list is written as 1,0, so it comes back as an empty list rather than null.
            dest.writeInt(options.size)
            options.forEach {
                it.writeToParcel(dest,flags)
            }
        }
        dest.writeString(subject)
    }
}
