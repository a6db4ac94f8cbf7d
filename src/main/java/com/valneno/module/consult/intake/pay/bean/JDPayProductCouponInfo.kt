/*
 * Carries a product's price, category, id, group and channel type through an Android Parcel. The
 * fields are written and read back in declaration order with no null flags, because price is a
 * non-null Long and the rest are Strings.
 */
package com.valneno.module.consult.intake.pay.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品信息
 */
class JDPayProductCouponInfo(
    val price: Long,
    val category: String?,
    val productId: String?,
    val group: String?,
    val channelType: String? = "intake"
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JDPayProductCouponInfo> =
            object : Parcelable.Creator<JDPayProductCouponInfo> {
                // The read value is passed even when it is null, so channelType keeps the "intake"
                // default only when the constructor is called without that argument.
                override fun createFromParcel(parcel: Parcel): JDPayProductCouponInfo {
                    return JDPayProductCouponInfo(
                        parcel.readLong(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<JDPayProductCouponInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(price)
        parcel.writeString(category)
        parcel.writeString(productId)
        parcel.writeString(group)
        parcel.writeString(channelType)
    }

}
