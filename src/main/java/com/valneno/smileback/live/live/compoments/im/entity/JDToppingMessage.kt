/*
 * Carries a pinned chat message's sender name and text as an Android Parcelable. Writing and
 * reading use the same field order, so the two strings come back in the right places.
 */
package com.valneno.smileback.live.live.compoments.im.entity

import android.os.Parcel
import android.os.Parcelable

data class JDToppingMessage(
    val senderName: String,
    val msg: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(senderName)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JDToppingMessage> {
        override fun createFromParcel(parcel: Parcel): JDToppingMessage {
            // Reads in the order writeToParcel wrote; the !! throws if either string was read back
            // as null.
            return JDToppingMessage(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<JDToppingMessage?> {
            return arrayOfNulls(size)
        }
    }

}
