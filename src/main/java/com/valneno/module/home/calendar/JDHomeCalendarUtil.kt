/*
 * Formats calendar dates and people counts for display. getWeekText counts whole days from today's
 * midnight and picks a label from that difference. It maps Calendar weekdays to a Monday-first 0–6
 * index for weekText. formatPeople abbreviates counts of 1000 and up with a k suffix.
 */
package com.valneno.module.home.calendar

import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.floor

object JDHomeCalendarUtil {

    /**
     * Describes [time] relative to today: today, tomorrow, this/next week's day, or just the weekday.
     */
    fun getWeekText(time: Long): String {
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val today: Long = calendar.timeInMillis
        val week: Int = calendar.get(Calendar.DAY_OF_WEEK)
        val days: Float = (time - today).toFloat() / (60 * 60 * 24 * 1000)
        // floor keeps times before midnight negative, so yesterday gives -1 rather than 0.
        val day = floor(days).toInt()
        return when {
            day == 0 -> {
                "今天"
            }
            day == 1 -> {
                "明天"
            }
            day >= 2 -> {
                // Index of today with Monday as 0
                val index: Int = if (week - 2 >= 0) week - 2 else 6
                // Example: on a Wednesday index is 2. A time five days ahead gives next 7, so next
                // / 7 is 1 and the label is next week's Monday.
                val next: Int = day + index
                when (next / 7) {
                    0 -> {
                        "本" + weekText(next % 7)
                    }
                    1 -> {
                        "下" + weekText(next % 7)
                    }
                    else -> {
                        "${weekText(next % 7)}"
                    }
                }
            }
            else -> {
                // For past times only the plain weekday of the time itself is shown.
                calendar.timeInMillis = time
                weekText(if (calendar.get(Calendar.DAY_OF_WEEK) - 2 >= 0) calendar.get(Calendar.DAY_OF_WEEK) - 2 else 6)
            }
        }
    }

    private fun weekText(week: Int): String {
        return when (week) {
            0 -> "周一"
            1 -> "周二"
            2 -> "周三"
            3 -> "周四"
            4 -> "周五"
            5 -> "周六"
            else -> "周日"
        }
    }

    fun formatPeople(count: Int): String {
        return formatPeople(count.toLong())
    }

    fun formatPeople(count: Long): String {
        if (count < 1000) return count.toString()
        // 1500 formats as "1.5k" and 1000 as "1k", since # drops a zero decimal.
        return DecimalFormat("#.#k").format(count / 1000.0)
    }
}
