/*
 * Models the mood main screen's data: the start date string, grouped mood tags, events and
 * score-task settings. The nested tag and event types compare by id alone, so collections of them
 * match entries by id.
 */
package com.valneno.module.mood.main

import java.io.Serializable
import java.text.SimpleDateFormat

class JDMoodMainData(
    val firstIntoDate: String?,// 开始时间
    val newTags: List<MoodTagGroup>?,
    val newEvents: List<EventTag>?,
    val scoreTaskDesc: String?,
    val taskScore: Int? = 0,
    val showScoreStatus: String?,

    ) {
    /**
     * Parses firstIntoDate as yyyy-MM-dd in the default time zone, giving epoch milliseconds at
     * local midnight, and gives 0 when the string is null or blank. A non-blank string that does
     * not match the pattern makes SimpleDateFormat.parse throw ParseException rather than return
     * 0.
     */
    val startDate: Long
        get() {
            if (!firstIntoDate.isNullOrBlank()) {
                val d = SimpleDateFormat("yyyy-MM-dd").parse(firstIntoDate)
                d?.run { return time }
            }
            return 0
        }

    val isShowScore: Boolean
        get() {
            //1展示  其他不展示
            return showScoreStatus == "1"
        }

    /**
     * One group per moodType, holding the question text and the tags offered for that mood.
     */
    class MoodTagGroup(
        val moodType: Int,
        val questionDesc: String?,
        val tags: List<MoodTag>,
    )

    /**
     * Two tags are equal when their tagId matches, even if their titles differ, and hashCode is
     * the id itself. So set lookups and list contains checks find a tag by id.
     */
    class MoodTag(val tagId: Int, val title: String?) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MoodTag

            if (tagId != other.tagId) return false

            return true
        }

        override fun hashCode(): Int {
            return tagId
        }
    }

    /**
     * Same rule as MoodTag: only eventId counts for equals and hashCode, and title and imageUrl
     * are ignored.
     */
    class EventTag(val eventId: Int, val title: String?, val imageUrl: String?) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as EventTag

            if (eventId != other.eventId) return false

            return true
        }

        override fun hashCode(): Int {
            return eventId
        }
    }
}
