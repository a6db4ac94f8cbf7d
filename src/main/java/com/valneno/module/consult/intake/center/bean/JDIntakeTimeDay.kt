/*
 * Models one intake day. formatTimes splits its year-month-day date into year, month, day and a
 * weekday name, links each interval back to this day through today, and sorts the intervals into
 * morning and afternoon lists by their start time.
 */
package com.valneno.module.consult.intake.center.bean

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class JDIntakeTimeDay(
    val date: String?,
    val timeList: List<JDIntakeTimeDayInterval>?,
    var week: String?,
    var year: String?,
    var month: String?,
    var day: String?,
    var amList: MutableList<JDIntakeTimeDayInterval>?,
    var pmList: MutableList<JDIntakeTimeDayInterval>?
) {
    /**
     * A day counts as full when it has no intervals, whether the list is null or empty.
     */
    fun isFull(): Boolean {
        return timeList == null || timeList.isEmpty()
    }

    fun formatTimes() {
        try {
            if (date.isNullOrEmpty()) {
                return
            }
            // Fewer than three dash parts throws an index error, which the catch swallows after
            // any earlier fields were set.
            val dates: List<String> = date.split("-")
            year = dates[0]
            month = dates[1]
            day = dates[2]
            //取当天零点，按整秒对齐
            val calendar = Calendar.getInstance(Locale.CHINA)
            calendar.timeZone = TimeZone.getTimeZone("GMT+08")
            // Sets the year, the zero-based month (hence minus one), the day, 00:00 and zero
            // seconds in GMT+8; a non-numeric part throws.
            calendar[year?.toInt() ?: 0, (month?.toInt() ?: 0) - 1, day?.toInt() ?: 0, 0, 0] = 0
            // set leaves milliseconds untouched, so dropping them here gives exactly midnight.
            calendar.timeInMillis = calendar.timeInMillis / 1000 * 1000
            //date 转 week
            week = formatDayOfWeek(calendar[Calendar.DAY_OF_WEEK])
            //进行时间格式化
            if (timeList.isNullOrEmpty()) {
                return
            }
            for (timeVo in timeList) {
                timeVo.today = this
                timeVo.format()
                // Noon is midnight plus 43,200,000 ms, so an interval starting at 11:59 goes to
                // amList and one at 12:00 goes to pmList; a null startAt counts as 0, which is
                // morning.
                if ((timeVo.startAt
                        ?: 0L) < calendar.timeInMillis + (12 * 60 * 60 * 1000)
                ) {
                    // A list that was passed in as null is created only when a matching interval
                    // appears, so it stays null otherwise.
                    if (amList == null) {
                        amList = mutableListOf()
                    }
                    amList?.add(timeVo)
                } else {
                    if (pmList == null) {
                        pmList = mutableListOf()
                    }
                    pmList?.add(timeVo)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Unknown weekday values give an empty string.
     */
    private fun formatDayOfWeek(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            Calendar.SUNDAY -> "周日"
            else -> ""
        }
    }
}
