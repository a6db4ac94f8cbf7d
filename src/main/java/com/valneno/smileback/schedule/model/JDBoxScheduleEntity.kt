/*
 * Holds one entry of a schedule list: it is the data for one list row, it gives the adapter a row
 * type, and it can be passed between Android components as a Parcelable. getItemType checks the
 * mutable type field against the known TYPE_ constants, so an adapter can pick a row layout.
 * writeToParcel and CREATOR.createFromParcel form one protocol and must stay in step field by
 * field. Nullable numbers, booleans, nested objects and lists are each written after a presence
 * flag (0 or 1). Strings are written directly.
 */
package com.valneno.smileback.schedule.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every property has a default, so Kotlin callers can build an instance with no arguments. Most
 * strings default to empty. The journey and notice fields default to null. type, scheduleDate,
 * giftSchedules and dataPosition are var, so they can be changed after construction.
 */
data class JDBoxScheduleEntity(val consultingExpertId: String? = "",
                               val consultingAddress: String? = "",
                               val counselingTime: String? = "",
                               val consultingExpertName: String? = "",
                               val consultingMethod: String? = "",
                               val consultingRecordTimes: Int? = 0,
                               val courseFinishChapterCount: String? = "",
                               val courseName: String? = "",
                               val coursePreChapterNotFinish: Boolean? = false,
                               val courseStart: Boolean? = false,
                               val courseTotalChapterCount: String? = "",
                               val id: String? = "",
                               val imageUrl: String? = "",
                               val jumpLink: String? = "",
                               val objectId: String? = "",
                               val origin: String? = "",
                               val renewalExpertName: String? = "",
                               val renewalLastConsultingDate: String? = "",
                               var scheduleDate: Long? = 0,
                               val status: Int? = 0,
                               val testTitle: String? = "",
                               val journeyTitle: String? = null,
                               val journeySubtitle: String? = null,
                               val noticeTaskTitle: String? = null,
                               val noticeTaskSetStr: String? = null,
                               val noticeTaskNameInfo: JDUserTaskItem? = null,
                               val noticeTaskTimeInfo: JDUserTaskItem? = null,
                               val noticeTaskAddressInfo: JDUserTaskItem? = null,
                               val noticeTaskOtherInfo: JDUserTaskItem? = null,
                               var type: Int? = 0,
                               val courseShowStatus: Int? = 0,
                               val courseChapterList: List<JDCourseChapterEntity>? = null,
                               var giftSchedules: List<JDGiftSchedulesEntity>? = null,
                               var dataPosition: Int = 0) :MultiItemEntity,Parcelable {

    // A null type, or any value not in the list such as 8, gives TYPE_NOT_SUPPORT instead of an
    // unknown row type.
    override fun getItemType(): Int {
        return if (type in listOf(TYPE_EMPTY,TYPE_BOX,TYPE_CONSULT,TYPE_RENEWAL,TYPE_COURSE
                        ,TYPE_HOMEWORK,TYPE_TEST,TYPE_JOURNEY,TYPE_TIME)) {
            // The list contains no null, so reaching this branch means type is non-null.
            type!!
        } else {
            TYPE_NOT_SUPPORT
        }
    }

    // Adding, removing or reordering a field here needs the same change at the same position in
    // createFromParcel; otherwise every later read is shifted and gets the wrong data.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consultingExpertId)
        parcel.writeString(consultingAddress)
        parcel.writeString(counselingTime)
        parcel.writeString(consultingExpertName)
        parcel.writeString(consultingMethod)
        // A null Int writes only the flag 0. The value 5 writes 1 and then 5, so the reader checks
        // the flag before it reads a value.
        if (consultingRecordTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consultingRecordTimes)
        }
        parcel.writeString(courseFinishChapterCount)
        parcel.writeString(courseName)
        if (coursePreChapterNotFinish == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as ints. For example, true is written as 1 then 1, and null is
            // written as 0 alone; the reader turns the second int back into a boolean with != 0.
            parcel.writeInt(if (coursePreChapterNotFinish) 1 else 0)
        }
        if (courseStart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (courseStart) 1 else 0)
        }
        parcel.writeString(courseTotalChapterCount)
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(jumpLink)
        parcel.writeString(objectId)
        parcel.writeString(origin)
        parcel.writeString(renewalExpertName)
        parcel.writeString(renewalLastConsultingDate)
        if (scheduleDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // scheduleDate is a var property, so Kotlin will not smart-cast it after the null
            // check. That is why !! is needed here, and for type and giftSchedules below.
            parcel.writeLong(scheduleDate!!)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(testTitle)
        parcel.writeString(journeyTitle)
        parcel.writeString(journeySubtitle)
        parcel.writeString(noticeTaskTitle)
        parcel.writeString(noticeTaskSetStr)
        if (noticeTaskNameInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested item writes its own fields straight into this parcel, so
            // JDUserTaskItem.CREATOR must read exactly what its writeToParcel writes.
            noticeTaskNameInfo.writeToParcel(parcel, flags)
        }
        if (noticeTaskTimeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noticeTaskTimeInfo.writeToParcel(parcel, flags)
        }
        if (noticeTaskAddressInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noticeTaskAddressInfo.writeToParcel(parcel, flags)
        }
        if (noticeTaskOtherInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noticeTaskOtherInfo.writeToParcel(parcel, flags)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        if (courseShowStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseShowStatus)
        }
        if (courseChapterList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many to read. Two chapters
            // write 1, 2, then the two chapters' data.
            parcel.writeInt(courseChapterList.size)
            for (item in courseChapterList) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (giftSchedules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftSchedules!!.size)
            for (item in giftSchedules!!) {
                item.writeToParcel(parcel, flags)
            }
        }
        // dataPosition is non-nullable, so it is written with no presence flag and must be the
        // last value read.
        parcel.writeInt(dataPosition)
    }

    // Returning 0 reports that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * This is the value getItemType returns when type is null or not one of the constants
         * below.
         */
        const val TYPE_NOT_SUPPORT = -1
        const val TYPE_EMPTY = 0
        const val TYPE_BOX = 1 //盒子
        const val TYPE_CONSULT = 2//咨询任务
        const val TYPE_RENEWAL = 3//续咨任务
        const val TYPE_COURSE = 4//任务课
        const val TYPE_HOMEWORK = 5//任务作业
        const val TYPE_TEST = 6//任务测评
        const val TYPE_JOURNEY = 7//旅程代办
        const val TYPE_TIME = 99//时间

        @JvmField
        val CREATOR: Parcelable.Creator<JDBoxScheduleEntity> = object : Parcelable.Creator<JDBoxScheduleEntity> {

            // Reads fields in the same order writeToParcel wrote them
            override fun createFromParcel(parcel: Parcel): JDBoxScheduleEntity {
                // The arguments are positional and follow the order of the constructor's
                // parameters, so every read must line up with both that order and the write order.
                return JDBoxScheduleEntity(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else JDUserTaskItem.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else JDUserTaskItem.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else JDUserTaskItem.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else JDUserTaskItem.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else ArrayList<JDCourseChapterEntity>().apply {
                            // This size is read only after a non-zero flag, which matches the
                            // writer's flag-then-size sequence. A size of 0 gives an empty list,
                            // not null.
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(JDCourseChapterEntity.CREATOR.createFromParcel(parcel))
                            }
                        },
                        if (parcel.readInt() == 0) null else ArrayList<JDGiftSchedulesEntity>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(JDGiftSchedulesEntity.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readInt())
            }

            // This is used when the platform needs an array of this type, and every slot starts as
            // null.
            override fun newArray(size: Int): Array<JDBoxScheduleEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
