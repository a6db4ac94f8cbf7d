/*
 * Holds a server-style calendar result as days, each with its mood records. convertMoodList
 * flattens it into one record list. Each serializable MoodRecord also lazily flattens its grouped
 * tags.
 */
package com.valneno.module.mood.calendar

import com.valneno.module.mood.common.JDMoodTagGroup
import com.valneno.module.mood.main.JDMoodMainData
import java.io.Serializable
import java.util.ArrayList

class JDMoodCalendarData(
  val showTime: String?,
  val moodRecords: List<MoodDayRecord>?
) {

  class MoodDayRecord(
    val recordTime: String?,
    val moodRecordBeans: List<MoodRecord>?
  )

  class MoodRecord(
    val old: Boolean,
    val id: String?,
    val recordTime: String?,
    var moodType: Int,
    var moodRecord: String?,
    var tags: List<JDMoodTagGroup>?,
    var newTags: List<JDMoodMainData.MoodTag>?,
    var newEvents: List<JDMoodMainData.EventTag>?,
    val createTime: Long
  ): Serializable {
    @Transient private var tagsCache: List<JDMoodMainData.MoodTag>? = null
    /**
     * On first read, every group's tags are copied into MoodTag(tagId, tagName). Null tags give an
     * empty list.
     */
    val tagList: List<JDMoodMainData.MoodTag>? get() {
      if (this.tagsCache == null) {
        this.tagsCache = ArrayList<JDMoodMainData.MoodTag>().also { result ->
          tags?.forEach { tag ->
            tag.tags?.forEach {
              result.add(JDMoodMainData.MoodTag(it.tagId, it.tagName))
            }
          }
        }
      }
      return this.tagsCache
    }
  }

  /**
   * Records come out in day order and null lists are skipped. A null moodRecords gives an empty
   * list.
   */
  fun convertMoodList(): List<MoodRecord> {
    return ArrayList<MoodRecord>().apply {
      this@JDMoodCalendarData.moodRecords?.forEach {
        it.moodRecordBeans?.forEach {
          add(it)
        }
      }
    }
  }
}
