/*
 * Models one cell of the mood calendar: a type code from the companion constants, display text, an
 * optional record time, and that day's mood records. Every change to the records goes back through
 * setRecord, so recordColors stays in step with the list.
 */
package com.valneno.module.mood.calendar

import com.valneno.module.mood.common.JDMoodConfig

class JDMoodCalendarDay(
    val type: Int,
    val text: String,
    val recordTime: String? = null
) {

    companion object {
        const val TYPE_TIP = 0
        const val TYPE_PAST = 1
        const val TYPE_CURRENT = 2
        const val TYPE_FUTURE = 3
    }

    private var records: ArrayList<JDMoodCalendarData.MoodRecord>? = null
    var recordColors: IntArray? = null

    /**
     * Clears both fields first, so null or empty input leaves no records and no colors. Otherwise
     * it copies the list, so later edits do not touch the caller's list.
     */
    fun setRecord(records: List<JDMoodCalendarData.MoodRecord>?) {
        this.records = null
        recordColors = null
        if (records == null || records.isEmpty()) return
        this.records = ArrayList(records)
        // Colors follow moodType order, not list order. For example, records with types 3 then 1
        // give the color of 1 first.
        recordColors = records.sortedBy { it.moodType }.map {
            JDMoodConfig.mood(it.moodType).color
        }.toIntArray()
    }

    fun removeRecord(record: JDMoodCalendarData.MoodRecord) {
        val records = records ?: return
        val index = records.indexOfFirst { it.id == record.id }
        if (index != -1) {
            records.removeAt(index)
            setRecord(records)
        }
    }

    fun updateRecord(record: JDMoodCalendarData.MoodRecord) {
        val records = records ?: return
        val index = records.indexOfFirst { it.id == record.id }
        if (index != -1) {
            records[index] = record
            setRecord(records)
        }
    }
}
