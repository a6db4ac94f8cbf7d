/*
 * Holds one family member's assessment id, relationship, phone and age, and flattens it into an
 * Android Parcel for passing between components; writeToParcel and createFromParcel must handle
 * fields in the same order or values shift.
 */
package com.valneno.module.consult.intake.appointment.family.model

import android.os.Parcel
import android.os.Parcelable

data class FamilyEntity(
    val rank: Int? = null,
    // 评估id
    var progressId: String? = null,
    // 关系
    var relationship: String? = null,
    // 电话
    var phone: String? = null,
    // 年龄
    var age: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local so the smart cast from Int? to Int holds for this var.
        val age = this.age
        parcel.run {
            // A nullable int is written as a 0/1 presence flag, followed by the value only when
            // present; a null rank writes just 0.
            if (rank == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rank)
            }
            writeString(progressId)
            writeString(relationship)
            writeString(phone)
            if (age == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(age)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FamilyEntity> {
        override fun createFromParcel(parcel: Parcel): FamilyEntity {
            return FamilyEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FamilyEntity?> {
            return arrayOfNulls(size)
        }
    }

}
