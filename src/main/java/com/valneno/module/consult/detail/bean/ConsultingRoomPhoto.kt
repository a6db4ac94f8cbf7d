/*
 * Holds a consulting room photo's full and thumbnail image URLs. getUrl returns the full image,
 * not the thumbnail. The photo can be written to and rebuilt from a Parcel.
 */
package com.valneno.module.consult.detail.bean

import android.os.Parcel
import android.os.Parcelable

import com.valneno.module.common.image.JDNetImageEntity

data class ConsultingRoomPhoto(
    val image: String? = null,
    val thumbImage: String? = null
) : JDNetImageEntity, Parcelable {

    override fun getUrl(): String? {
        return image
    }

    /**
     * Keep this write order in step with the reads in createFromParcel: image first, then
     * thumbImage.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(thumbImage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConsultingRoomPhoto> {
        override fun createFromParcel(parcel: Parcel): ConsultingRoomPhoto {
            return ConsultingRoomPhoto(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ConsultingRoomPhoto?> {
            return arrayOfNulls(size)
        }
    }

}
