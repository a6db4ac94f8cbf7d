/*
 * Describes one course chapter and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in declaration order and puts a 0/1 presence flag before each
 * nullable number. The private Parcel constructor reads them back in that exact order, and CREATOR
 * calls it, so adding or reordering a field means changing both sides together.
 */
package com.valneno.smileback.schedule.model

import android.os.Parcel
import android.os.Parcelable

/*课程单元*/
data class JDCourseChapterEntity(
    val chapterId: String?,
    val chapterTitle: String?,
    val hasUnlock: Boolean,
    val jumpLink: String?,
    val mediaDuration: Long? = 0,
    val progress: Int? = 0,//0，说明这个use没学习100，说明这个unit已经学习完了 优先级比status高
    val status: Int?,//0表示未开始，1表示学习完成，2表示学习中
    val unlockTime: Long?,//未解锁的时候存在，表示解锁时间
    val questionType: Int? = 0,
) : Parcelable {
    // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Returns 0 to signal that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag, because Parcel's writeString and readString carry null
        // themselves.
        parcel.writeString(chapterId)
        parcel.writeString(chapterTitle)
        // The constructor reads any nonzero value back as true.
        parcel.writeInt(if (hasUnlock) 1 else 0)
        parcel.writeString(jumpLink)
        // A null mediaDuration writes only the flag 0, so the reader skips readLong and restores
        // null, not the default 0.
        if (mediaDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(mediaDuration)
        }
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progress)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (unlockTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(unlockTime)
        }
        if (questionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questionType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JDCourseChapterEntity> =
            object : Parcelable.Creator<JDCourseChapterEntity> {
                override fun createFromParcel(parcel: Parcel): JDCourseChapterEntity {
                    return JDCourseChapterEntity(parcel)
                }

                // Returns a null-filled array for unparceling arrays of chapters.
                override fun newArray(size: Int): Array<JDCourseChapterEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
