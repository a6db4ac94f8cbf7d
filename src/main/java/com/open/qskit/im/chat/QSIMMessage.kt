/*
 * Message carrying a type string and optional chat info, convertible to JSON with Gson and
 * passable through a Parcel.
 */
package com.open.qskit.im.chat

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils

data class QSIMMessage(
    var type: String = TYPE_CHAT,
    var chat: QSIMChatInfo? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else QSIMChatInfo.createFromParcel(parcel)
    )

    fun toJson(): String {
        return GsonUtils.toJson(this)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // A 0 or 1 marker comes before the chat so that null survives the Parcel; after a 1, the
        // chat's own fields follow inline.
        if (chat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            chat?.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QSIMMessage> {
        override fun createFromParcel(parcel: Parcel): QSIMMessage {
            return QSIMMessage(parcel)
        }

        override fun newArray(size: Int): Array<QSIMMessage?> {
            return arrayOfNulls(size)
        }

        const val TYPE_CHAT = "chat"
        const val TYPE_CALL = "ListenRecord"
    }
}
