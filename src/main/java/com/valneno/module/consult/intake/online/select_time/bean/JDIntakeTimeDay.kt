/*
 * One day's bookable slots, with formatTimes splitting its yyyy-MM-dd date into parts, a weekday
 * label and morning and afternoon slot lists. Call formatTimes before reading week, amList or
 * pmList; it appends without clearing.
 */
package com.valneno.module.consult.intake.online.select_time.bean

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class JDIntakeTimeDay(
    /**
     * 日期 yyyy-MM-dd
     */
    val date: String?,
    /**
     * 时间列表
     */
    val timeList: List<JDIntakeTimeDayInterval>?,
    /**
     * 周几
     */
    var week: String?,
    /**
     * 年
     */
    var year: String?,
    /**
     * 月
     */
    var month: String?,
    /**
     * 日
     */
    var day: String?,
    /**
     * 上午字段
     */
    var amList: MutableList<JDIntakeTimeDayInterval>?,
    /**
     * 下午字段
     */
    var pmList: MutableList<JDIntakeTimeDayInterval>?
) {

    /**
     * True when timeList is null or empty.
     */
    fun isFull(): Boolean {
        return timeList.isNullOrEmpty()
    }

    /**
     * 格式化时间
     */
    fun formatTimes() {
        // Any parse error is swallowed, so fields assigned before it stay set.
        try {
            if (date.isNullOrEmpty()) {
                return
            }
            // A date with fewer than three parts throws here, caught below.
            val daySplit = date.split("-")
            year = daySplit[0]
            month = daySplit[1]
            day = daySplit[2]

            val calendar = Calendar.getInstance(Locale.CHINA)
            // Fixed GMT+08 so midnight and noon are China time on any device.
            calendar.timeZone = TimeZone.getTimeZone("GMT+08")
            // Month is zero-based.
            calendar.set(
                year?.toInt() ?: 0,
                (month?.toInt() ?: 0) - 1,
                day?.toInt() ?: 0,
                0, 0, 0
            )
            // set() keeps the current milliseconds, so this truncates to exact midnight.
            calendar.timeInMillis = calendar.timeInMillis / 1000 * 1000
            week = formatDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))
            timeList?.let {
                for (time in it) {
                    // Each slot gets this day as its back-reference before format runs.
                    time.today = this
                    time.format()
                    // 中午12点之前归入上午，否则归入下午
                    if ((time.startAt ?: 0L) < calendar.timeInMillis + 12 * 60 * 60 * 1000) {
                        // Lists are created lazily, so a half with no slots stays null.
                        if (amList == null) {
                            amList = mutableListOf()
                        }
                        amList?.add(time)
                    } else {
                        if (pmList == null) {
                            pmList = mutableListOf()
                        }
                        pmList?.add(time)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun formatDayOfWeek(dayOfWeek: Int): String {
        // Calendar numbers days 1 (Sunday) to 7; other values give "".
        return when (dayOfWeek) {
            1 -> "周日"
            2 -> "周一"
            3 -> "周二"
            4 -> "周三"
            5 -> "周四"
            6 -> "周五"
            7 -> "周六"
            else -> ""
        }
    }
}
