/*
 * Runs the calendar screen's two requests through execute. Each result lands in its own
 * UiStateLiveData for the screen to observe.
 */
package com.valneno.module.mood.calendar

import androidx.lifecycle.ViewModel

import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDMoodCalendarViewModel : ViewModel() {

    private val repository = JDMoodCalendarRepository()

    val recordLiveData = UiStateLiveData<JDMoodCalendarData>()

    val deleteLiveData = UiStateLiveData<JDResponse<Any>>()

    var needDeleteRecord: JDMoodCalendarData.MoodRecord? = null

    fun record(date: Int) {
        execute(recordLiveData) {
            // The date is yyyyMM as an Int. For example, 202403 gives year 2024 and month 3, and
            // the month is zero-padded to showTime "2024-03".
            val year = date / 100
            val month = date % 100
            val showTime = if (month < 10) {
                "$year-0$month"
            } else {
                "$year-$month"
            }
            repository.record(showTime)
        }
    }

    fun delete(record: JDMoodCalendarData.MoodRecord) {
        // The record is stored before the request, so an observer of deleteLiveData can tell which
        // record the result belongs to.
        this.needDeleteRecord = record
        execute(deleteLiveData) {
            repository.delete(record.id)
        }
    }
}
