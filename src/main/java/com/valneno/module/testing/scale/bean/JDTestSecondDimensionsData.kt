/*
 * Carries one second-level test dimension (scores, ranges, hints and text) between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the private
 * constructor reads them back in that same order. The nullable Int fields and the ranges list are
 * preceded by a 0/1 presence flag, while strings and the hint list use Parcel's own null handling.
 */
package com.valneno.module.testing.scale.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * "second_dimensions" 数据类
 */
data class JDTestSecondDimensionsData(
    val diagnosis: String? = "",
    val evaluate: String? = "",
    val first_dimension_id: String? = "",
    val id: String? = "",
    val intro: String? = "",
    val max_score: Int? = 0,
    val min_score: String? = "",
    val name: String? = "",
    val ranges: List<JDTestRangesData>? = null,
    val score: Int? = 0,
    val sort: Int? = 0,
    val symptom_hints: List<String>? = null,
    val title: String? = ""
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<JDTestRangesData>(List(parcel.readInt()) { JDTestRangesData.createFromParcel(parcel) }),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the private constructor exactly; adding or reordering a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(diagnosis)
        parcel.writeString(evaluate)
        parcel.writeString(first_dimension_id)
        parcel.writeString(id)
        parcel.writeString(intro)
        // For example, a max_score of 10 is written as 1 then 10, and null is written as a single
        // 0.
        val maxScore = max_score
        if (maxScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxScore)
        }
        parcel.writeString(min_score)
        parcel.writeString(name)
        // An empty list writes 1 then 0 and reads back as an empty list, not null; each element is
        // written by its own writeToParcel and read back by JDTestRangesData.createFromParcel.
        val rangeList = ranges
        if (rangeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rangeList.size)
            for (range in rangeList) {
                range.writeToParcel(parcel, flags)
            }
        }
        val scoreValue = score
        if (scoreValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scoreValue)
        }
        val sortValue = sort
        if (sortValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortValue)
        }
        // Pairs with createStringArrayList in the constructor, which restores a null list as null.
        parcel.writeStringList(symptom_hints)
        parcel.writeString(title)
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<JDTestSecondDimensionsData> {

        override fun createFromParcel(parcel: Parcel): JDTestSecondDimensionsData {
            return JDTestSecondDimensionsData(parcel)
        }

        override fun newArray(size: Int): Array<JDTestSecondDimensionsData?> {
            return arrayOfNulls(size)
        }

    }

}
