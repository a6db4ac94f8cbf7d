/*
 * Models a message list response made of a title, unread messages, a paged block of read messages
 * and an optional description. Each message turns its send time into weekday, month.day and year
 * strings on first request and caches them in mutable fields, so later calls reuse them. Messages
 * and their stamps are Parcelable by hand: writeToParcel and createFromParcel must handle the same
 * fields in the same order, and each nullable number or stamp is preceded by an int presence flag.
 */
package com.valneno.module.consult.ai_message.list.model

import android.os.Parcel
import android.os.Parcelable
import com.open.qskit.utils.DateUtils

data class JDConsultAiMessageListData(
    val title: String?,
    val unreadMessages: List<JDConsultAiMessageListVo>?,
    val readMessages: JDConsultAiReadMessageVo?,
    val desc :String? = null
) {
    /**
     * Holds one page of read messages, with the page number and whether another page follows.
     */
    data class JDConsultAiReadMessageVo(
        val list: List<JDConsultAiMessageListVo>?,
        val currPage: Int?,
        val hasNextPage: Boolean?
    )

    data class JDConsultAiMessageListVo(
        val id: String?,
        val status: Int?,
        val sendTime: Long?,
        var content: String?,
        val desc: String?,
        val userName: String?,
        val style: Int?,
        val sender: String?,
        val stamp: JDConsultAiMessageStamp?,
        var weekStr: String?,
        var dateStr: String?,
        var yearStr: String?,
        /**
         * 是否需要显示年份
         */
        var needShowYear: Boolean = false,
    ) : Parcelable {

        fun sendWeek(): String? {
            // The weekday text is computed from sendTime only while weekStr is null or empty, then
            // stored, so a value restored from a parcel is returned unchanged.
            if (weekStr.isNullOrEmpty()) {
                weekStr = DateUtils.millToWeek(sendTime)
            }
            return weekStr
        }

        fun sendDate(): String? {
            if (dateStr.isNullOrEmpty()) {
                // Caches the month.day text made with the pattern MM.dd; the year is kept apart in
                // sendYear, alongside the needShowYear flag.
                dateStr = DateUtils.mill2Date(sendTime, "MM.dd")
            }
            return dateStr
        }

        fun sendYear(): String? {
            if (yearStr.isNullOrEmpty()) {
                yearStr = DateUtils.mill2Date(sendTime, "yyyy")
            }
            return yearStr
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.id)
            // A nullable Int is written as a flag and then the value: null writes only 0, while 3
            // writes 1 and then 3; the reader checks the flag before reading the value.
            if (this.status == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.status)
            }
            if (this.sendTime == null) {
                // The presence flag is an int even though the value after it is written with
                // writeLong, and createFromParcel reads them the same way.
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(this.sendTime)
            }
            dest.writeString(this.content)
            dest.writeString(this.desc)
            dest.writeString(this.userName)
            if (this.style == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.style)
            }
            dest.writeString(this.sender)
            if (this.stamp == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The stamp writes its two strings inline rather than through writeParcelable, so
                // the reader calls the stamp's CREATOR directly.
                this.stamp.writeToParcel(dest, flags)
            }
            dest.writeString(this.weekStr)
            dest.writeString(this.dateStr)
            dest.writeString(this.yearStr)
            // Stores the boolean as 1 or 0; the reader treats any nonzero value as true.
            dest.writeInt(if (needShowYear) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<JDConsultAiMessageListVo> {
            override fun createFromParcel(parcel: Parcel): JDConsultAiMessageListVo {
                // Values are read positionally in constructor order, which matches the write
                // order, so moving a field in only one of the two methods shifts every later read.
                return JDConsultAiMessageListVo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else JDConsultAiMessageStamp.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<JDConsultAiMessageListVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class JDConsultAiMessageStamp(
        val image: String?,
        val imageDark: String?
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(image)
            dest.writeString(imageDark)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<JDConsultAiMessageStamp> {
            override fun createFromParcel(parcel: Parcel): JDConsultAiMessageStamp {
                // Reads image first and then imageDark, the same order writeToParcel writes them.
                return JDConsultAiMessageStamp(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<JDConsultAiMessageStamp?> {
                return arrayOfNulls(size)
            }
        }
    }


}
