/*
 * Holds one meta entry of a task card and lets it pass through a Parcel. writeToParcel puts icon,
 * text and type first, then an int flag and, when the flag is 1, the nested info's own fields. The
 * parcel constructor reads them back in exactly that order, so both must change together. isTime
 * and isAddress compare type with the companion constants.
 */
package com.valneno.smileback.schedule.model

import android.os.Parcel
import android.os.Parcelable

/**
 * meta 字段
 * icon 图标
 * text 信息描述
 * type 类型
 * info 详细信息
 */
data class JDUserTaskItem(
        var icon: String? = null,
        var text: String? = null,
        var type: String? = null,
        var info: JDUserTaskItemInfo? = null
) : Parcelable {
    /**
     * A flag of 0 means info is null; otherwise JDUserTaskItemInfo's CREATOR reads info's fields
     * from the current parcel position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else JDUserTaskItemInfo.CREATOR.createFromParcel(parcel)
    )

    fun isTime(): Boolean {
        // A null type gives false.
        return TYPE_TIME == type
    }

    fun isAddress(): Boolean {
        return TYPE_ADDRESS == type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(text)
        parcel.writeString(type)
        // 标记位 0 表示 info 为空
        val info = this.info
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val TYPE_TIME = "time"
        const val TYPE_ADDRESS = "address"

        @JvmField
        val CREATOR: Parcelable.Creator<JDUserTaskItem> = object : Parcelable.Creator<JDUserTaskItem> {
            override fun createFromParcel(parcel: Parcel): JDUserTaskItem {
                return JDUserTaskItem(parcel)
            }

            override fun newArray(size: Int): Array<JDUserTaskItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
