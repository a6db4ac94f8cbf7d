/*
 * Holds one coupon's fields and flattens them into an Android Parcel so the coupon can be passed
 * between components. writeToParcel and the CREATOR's createFromParcel must handle the nine fields
 * in the same order. Each nullable number is preceded by an int flag so that null survives the
 * round trip. Strings go straight through writeString and readString.
 */
package com.valneno.smileback.live.pay.coupon.model

import android.os.Parcel
import android.os.Parcelable

data class JDLiveCouponBean(
    val couponId: String?,
    val couponName: String?,
    val deductibleAmount: Long?,
    val denomination: Long?,
    val denominationStr: String?,
    val discountType: Int?,
    val expDate: String?,
    val ruleDescribe: String?,
    val showStatus: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JDLiveCouponBean> = object : Parcelable.Creator<JDLiveCouponBean> {
            override fun createFromParcel(parcel: Parcel): JDLiveCouponBean {
                return JDLiveCouponBean(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<JDLiveCouponBean?> {
                return arrayOfNulls(size)
            }
        }
        const val TYPE_LJ = 0
        const val TYPE_JZ = 1
        const val TYPE_MJ = 2
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format, so reordering or adding a field without the same change
     * in createFromParcel misaligns every later read. For example, deductibleAmount = null writes
     * just 0, while 500 writes 1 and then 500.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        parcel.writeString(couponName)
        if (null == deductibleAmount) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deductibleAmount)
        }
        if (null == denomination) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(denomination)
        }
        parcel.writeString(denominationStr)
        if (null == discountType) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountType)
        }
        parcel.writeString(expDate)
        parcel.writeString(ruleDescribe)
        if (null == showStatus) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showStatus)
        }
    }

}
