/*
 * Describes one coupon so that it can be passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable number is
 * written after an Int flag, 0 for null and 1 for present. Strings are written directly without a
 * flag.
 */
package com.valneno.module.consult.intake.pay.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 优惠券详情
 */
data class JDPayCouponEntity(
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
        const val TYPE_LJ = 0
        const val TYPE_JZ = 1
        const val TYPE_MJ = 2

        @JvmField
        val CREATOR: Parcelable.Creator<JDPayCouponEntity> = object : Parcelable.Creator<JDPayCouponEntity> {
            override fun createFromParcel(parcel: Parcel): JDPayCouponEntity {
                // Reads the fields in exactly the order writeToParcel writes them. For each
                // flagged field, the flag's readInt runs before the value is read, so a flag of 0
                // reads no value.
                return JDPayCouponEntity(parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<JDPayCouponEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        parcel.writeString(couponName)
        // Example: a null deductibleAmount writes only Int 0, while a value of 500 writes Int 1
        // and then Long 500.
        if (deductibleAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deductibleAmount)
        }
        if (denomination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(denomination)
        }
        parcel.writeString(denominationStr)
        if (discountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountType)
        }
        parcel.writeString(expDate)
        parcel.writeString(ruleDescribe)
        if (showStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showStatus)
        }
    }
}
