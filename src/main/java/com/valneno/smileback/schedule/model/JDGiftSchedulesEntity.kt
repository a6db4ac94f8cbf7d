/*
 * Carries one blind-box record between Android components through a Parcel. writeToParcel writes
 * the fields in declaration order, and CREATOR reads them back in that same order, so the two must
 * always change together. Strings use Parcel's own nullable string handling. The four nullable
 * numbers each get a presence flag before their value. describeContents returns 0 because no file
 * descriptors are written.
 */
package com.valneno.smileback.schedule.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only boxStatus can be reassigned after construction. contentSubject defaults to null and
 * recommendMediaDuration to 0, but a caller can still pass null for either one explicitly.
 */
data class JDGiftSchedulesEntity(val boxId:String?, // 盲盒 id
                                 val contentSubject:String? = null,
                                 val contentType:Int?, // 盲盒内容类型
                                 val imageUrl:String?, // 封面地址
                                 val jumpLink:String?, // 跳转链接
                                 val objectId:String?,
                                 val recommendChapterId:String?, // chapter id
                                 val recommendCourseName:String?, // 推荐课程名称
                                 val recommendMediaDuration:Long? = 0,
                                 val title:String?, // 标题
                                 val type:Int?, // 盲盒位置
                                 var boxStatus:Int? // 盲盒状态
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(boxId)
            writeString(contentSubject)
            if (contentType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The smart cast from Int? to Int works here because contentType is a val checked
                // just above.
                writeInt(contentType)
            }
            writeString(imageUrl)
            writeString(jumpLink)
            writeString(objectId)
            writeString(recommendChapterId)
            writeString(recommendCourseName)
            if (recommendMediaDuration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The duration is written as a long, so the reader must call readLong at the same
                // position.
                writeLong(recommendMediaDuration)
            }
            writeString(title)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(type)
            }
            if (boxStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // boxStatus is a var, so the compiler cannot smart-cast it after the null check
                // and needs the explicit assertion.
                writeInt(boxStatus!!)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JDGiftSchedulesEntity> =
                object : Parcelable.Creator<JDGiftSchedulesEntity> {
                    override fun createFromParcel(parcel: Parcel): JDGiftSchedulesEntity {
                        // Arguments are evaluated left to right, so each flag is read before its
                        // value. For example, a 0 flag for contentType gives null, and the next
                        // read is then imageUrl's string.
                        return JDGiftSchedulesEntity(parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt())
                    }

                    override fun newArray(size: Int): Array<JDGiftSchedulesEntity?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
