/*
 * Parcelable identity of a chat, either a group or a single peer, whose name falls back to the id
 * when not given.
 */
package com.open.qskit.im.chat

import android.os.Parcel
import android.os.Parcelable

data class QSIMChatInfo(val group: Boolean, val id: String?, val name: String? = id) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields go out as group flag (1 or 0), id, then name; the private constructor must read
        // them back in this same order.
        parcel.writeInt(if (group) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<QSIMChatInfo> {
        override fun createFromParcel(parcel: Parcel): QSIMChatInfo {
            return QSIMChatInfo(parcel)
        }

        override fun newArray(size: Int): Array<QSIMChatInfo?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )
}
