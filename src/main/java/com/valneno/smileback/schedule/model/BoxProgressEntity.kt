/*
 * List row that is a line or a content item, chosen by its nullable type, and that round-trips
 * through a Parcel: writeToParcel writes a presence flag then the value, and CREATOR reads them in
 * that order.
 */
package com.valneno.smileback.schedule.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class BoxProgressEntity(
    var type: Int?
) : MultiItemEntity, Parcelable {

    companion object {
        const val TYPE_LINE = 0
        const val TYPE_CONTENT = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<BoxProgressEntity> {
            // A leading 0 marks a null type, otherwise the type value follows
            override fun createFromParcel(parcel: Parcel) =
                BoxProgressEntity(if (parcel.readInt() == 0) null else parcel.readInt())

            override fun newArray(size: Int) =
                arrayOfNulls<BoxProgressEntity>(size)
        }
    }

    override fun getItemType(): Int {
        // A null type shows as a line row, the same as TYPE_LINE.
        return type ?: TYPE_LINE
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local so the smart cast to Int holds, since the property is a var.
        val type = type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            // Type 1 is written as ints 1 then 1, and null as a lone 0.
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
