/*
 * Describes one tab with its colors and image size, and carries it across Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * since a Parcel has no field names. Each nullable Int or Boolean is written as a flag int, 0 for
 * null and 1 for present, followed by the value only when present. Strings are written directly
 * because writeString and readString already carry null.
 */
package com.valneno.module.course.main.model

import android.os.Parcel
import android.os.Parcelable

data class JDCourseTabData(
    var tabId: Int,
    var select: Boolean? = false,
    var tabName: String? = null,
    var tabUrl: String? = null,
    var sort: Int? = 0,
    var imageUrl: String? = null,

    // color icon code
    val iconCode: Int? = 0,
    // color for tab bar background
    var navColor: String? = null,
    // color for tab item slider
    var sliderColor: String? = null,
    // color for tab item normal (not selected) text color
    var textNormalColor: String? = null,
    // color for tab item selected text color
    var textSelectedColor: String? = null,

    // image height
    val imageHigh: String? = null,
    // image width
    val imageWide: String? = null,
) : Parcelable {

    /**
     * Returns tabId as a Long, so two tabs with the same tabId get the same id.
     */
    fun itemId() = tabId.toLong()

    /**
     * Divides width by height after parsing both strings. For example, imageWide "300" and
     * imageHigh "100" give 3.0. It returns 0f when either string is null or empty. A non-numeric
     * string makes toFloat throw NumberFormatException.
     */
    fun widthHeightRatio(): Float {
        return if (!imageHigh.isNullOrEmpty() && !imageWide.isNullOrEmpty()) {
            imageWide.toFloat() / imageHigh.toFloat()
        } else {
            0f
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JDCourseTabData> = object : Parcelable.Creator<JDCourseTabData> {

            override fun createFromParcel(source: Parcel): JDCourseTabData {

                // Arguments follow writeToParcel's order. For each flagged field, the first
                // readInt is the flag, and a second readInt runs only when the flag is non-zero,
                // so select comes back as null, true or false.
                return JDCourseTabData(
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                )
            }

            override fun newArray(size: Int): Array<JDCourseTabData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the layout that createFromParcel reads, and flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tabId)
        if (select == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (select!!) 1 else 0)
        }

        dest.writeString(tabName)
        dest.writeString(tabUrl)

        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort!!)
        }

        dest.writeString(imageUrl)

        // iconCode is a val, so it smart-casts here and needs no !!, unlike the var fields select
        // and sort.
        if (iconCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconCode)
        }

        dest.writeString(navColor)
        dest.writeString(sliderColor)
        dest.writeString(textNormalColor)
        dest.writeString(textSelectedColor)
        dest.writeString(imageHigh)
        dest.writeString(imageWide)
    }
}
