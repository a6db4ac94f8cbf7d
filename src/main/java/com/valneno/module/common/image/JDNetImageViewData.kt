/*
 * Carries an image-viewer payload across Parcel boundaries: a starting index, an optional list of
 * URL strings and an optional list of entity objects. The write side and the read side must keep
 * the same order: index, string list, presence flag, count, then each entity.
 */
package com.valneno.module.common.image

import android.os.Parcel
import android.os.Parcelable

data class JDNetImageViewData(
    val defaultShowIndex: Int = 0,
    val imageUrl: List<String>? = null,
    val imageEntity: List<JDNetImageEntity>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(defaultShowIndex)
        parcel.writeStringList(imageUrl)
        // A 0/1 flag comes before the entity list so that a null list and an empty list come back
        // as different values; an empty list writes 1 and then size 0.
        if (imageEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val list = imageEntity!!
            parcel.writeInt(list.size)
            list.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JDNetImageViewData> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): JDNetImageViewData = JDNetImageViewData(
                parcel.readInt(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // readParcelable can return null for an element, so the list is built with a
                    // nullable element type and cast afterwards.
                    ArrayList<JDNetImageEntity?>(size).apply {
                        repeat(size) {
                            this.add(parcel.readParcelable(JDNetImageViewData::class.java.classLoader))
                        }
                    } as List<JDNetImageEntity>
                })

        override fun newArray(size: Int): Array<JDNetImageViewData?> = arrayOfNulls(size)
    }
}
