/*
 * Coupon record passed between screens as a Parcelable. writeToParcel writes the seven fields in a
 * fixed order, and Creator reads them back in that same order. Both sides must therefore change
 * together whenever a field is added or moved.
 */
package com.valneno.smileback.module.pay.coupon

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equality compares all seven fields, so a coupon rebuilt from an intent still
 * equals the matching entry in the list.
 */
data class JDCoupon(
    val discount_type: Int,
    val expired_at_humanize: String?,
    val id: String?,
    val name: String?,
    val price: Int,
    val token: String?,
    val description: String?
) : Parcelable {

    companion object {
        const val TYPE_REDUCE = 0
        // 低价
        const val TYPE_LOWER = 1
        const val TYPE_FULL_DECREMENT = 2
        @JvmField val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<JDCoupon> {
        override fun createFromParcel(parcel: Parcel): JDCoupon {
            return JDCoupon(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JDCoupon?> {
            return arrayOfNulls(size);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(discount_type)
        dest.writeString(expired_at_humanize)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(price)
        dest.writeString(token)
        dest.writeString(description)
    }
}
