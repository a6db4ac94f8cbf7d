package com.open.qskit.im.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times of messages and conversations (milliseconds), shorter the closer they are to now.
 */
object QSIMDataTimeUtil {

    /**
     * Today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else "yyyy-MM-dd HH:mm".
     */
    fun formatTime(time: Long): String {
        return when {
            isSameDay(time, 0) -> format("HH:mm", time)
            isSameDay(time, -1) -> "昨天 " + format("HH:mm", time)
            isSameYear(time) -> format("MM-dd HH:mm", time)
            else -> format("yyyy-MM-dd HH:mm", time)
        }
    }

    /**
     * Today "HH:mm", yesterday "昨天", this year "MM/dd", else "yyyy/MM/dd"; "" for no time.
     */
    fun formatConversationTime(time: Long): String {
        if (time <= 0) {
            return ""
        }
        return when {
            isSameDay(time, 0) -> format("HH:mm", time)
            isSameDay(time, -1) -> "昨天"
            isSameYear(time) -> format("MM/dd", time)
            else -> format("yyyy/MM/dd", time)
        }
    }

    private fun format(pattern: String, time: Long): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    /**
     * Whether time falls on the day dayOffset days from today.
     */
    private fun isSameDay(time: Long, dayOffset: Int): Boolean {
        val day = Calendar.getInstance()
        day.add(Calendar.DAY_OF_YEAR, dayOffset)
        val target = Calendar.getInstance()
        target.timeInMillis = time
        return day.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
    }

    private fun isSameYear(time: Long): Boolean {
        val target = Calendar.getInstance()
        target.timeInMillis = time
        return Calendar.getInstance().get(Calendar.YEAR) == target.get(Calendar.YEAR)
    }
}
