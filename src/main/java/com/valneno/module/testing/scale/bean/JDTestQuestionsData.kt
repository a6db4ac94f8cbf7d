/*
 * Holds a scale's detail data and converts it to and from an Android Parcel so it can be passed
 * between components. writeToParcel writes five strings, then the question list as a presence
 * flag, a count and each item's own parcel form, then three more strings. The Parcel constructor
 * must read them back in exactly that order, so the two must change together. CREATOR is what the
 * platform calls to rebuild instances.
 */
package com.valneno.module.testing.scale.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 量表详情
 */
data class JDTestQuestionsData(
    val content: String? = "",
    val description: String? = "",
    val duration: String? = "",
    val id: String? = "",
    val instruction: String? = "",
    val question_list: ArrayList<JDTestQuestionListData>? = null,
    val title: String? = "",
    val guideWord: String?,
    val scienceExplanation: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size, then the items
        if (parcel.readInt() == 0) null else {
            // For a two-question list, the flag 1 was already consumed by the condition, so this
            // reads 2 and then two items are rebuilt in turn.
            val size = parcel.readInt()
            val list = ArrayList<JDTestQuestionListData>(size)
            for (i in 0 until size) {
                list.add(JDTestQuestionListData.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(description)
        parcel.writeString(duration)
        parcel.writeString(id)
        parcel.writeString(instruction)
        // A null list is written as a single 0, while an empty list is written as 1 then 0, so
        // readers can tell the two apart.
        if (question_list == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(question_list.size)
            for (item in question_list) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
        parcel.writeString(guideWord)
        parcel.writeString(scienceExplanation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JDTestQuestionsData> {
        override fun createFromParcel(parcel: Parcel): JDTestQuestionsData {
            return JDTestQuestionsData(parcel)
        }

        override fun newArray(size: Int): Array<JDTestQuestionsData?> {
            return arrayOfNulls(size)
        }
    }
}
