/*
 * Builds a seven-day schedule for display from the raw per-date availability in times, written
 * into showTimes. Each call to covertTime replaces showTimes with a new list of one entry per day,
 * starting tomorrow, with dates taken in GMT+8. For each day, it drops slots that do not match the
 * video or offline flag, writes display text onto each kept slot, and sorts slots into morning,
 * afternoon and evening buckets. formatDayOfWeek supplies each entry's weekday label.
 */
package com.valneno.module.consult.detail.bean

import com.open.qskit.utils.DateUtils
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * @description 咨询师/推荐品 - 预约可用时间
 */
data class JDConsultantDetailTimeData(
    val times: List<ConsultTimeDay>? = null,//原始时间
    var showTimes: MutableList<ConsultShowTimeDay>? = null,//需要展示的时间
    val id: String? = null,
    val links: Links? = null,
    val type: String? = null,
    val allow_coordination_time: Boolean? = null,
    val first_time: Boolean? = null,
    val reserved_time: Boolean? = null,
    val have_intake_time: Boolean? = null,
    val reservation_status: String? = null,
    val reserved_reservation_times: List<ConsultTimeDay>? = null
) {
    fun covertTime(isOnlyVideo: Boolean, isOnlyOffline: Boolean) {
        // If there are no raw days, showTimes keeps its previous value instead of being cleared.
        if (times.isNullOrEmpty()) return
        val showTimesArray = arrayListOf<ConsultShowTimeDay>()
        showTimes = showTimesArray

        val startDate = Calendar.getInstance(Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("GMT+08")
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        }.let {
            // Drops the milliseconds so the day start is exactly 00:00:00.000 in GMT+8.
            it.timeInMillis / 1000 * 1000
        }

        (1 until 8).forEach { index ->
            val currentDate = Calendar.getInstance(Locale.CHINA).apply {
                timeZone = TimeZone.getTimeZone("GMT+08")
                // Index 1 to 7 gives tomorrow through seven days ahead. Fixed 24-hour steps stay
                // on midnight because GMT+8 has no daylight saving.
                timeInMillis = startDate + index * 3600 * 24 * 1000L
            }
            val currentYear = currentDate.get(Calendar.YEAR)
            val currentMonth = currentDate.get(Calendar.MONTH) + 1
            val currentDay = currentDate.get(Calendar.DAY_OF_MONTH)
            val currentDateWeek = currentDate.get(Calendar.DAY_OF_WEEK).formatDayOfWeek()
            // Builds a zero-padded key to match ConsultTimeDay.date; for example, month 3 and day
            // 5 give "-03-05".
            val zeroDateStr = "$currentYear" +
                    "-" + "${if (currentMonth > 9) "" else "0"}$currentMonth" +
                    "-" + "${if (currentDay > 9) "" else "0"}$currentDay"
            // Only the first day with a matching date is used. A day with no match still gets an
            // entry, with totalCount 0 and null buckets.
            val timesDay = times?.firstOrNull { it.date == zeroDateStr }
            var morningTimes: MutableList<ConsultTimeInterval>? = null
            var afternoonTimes: MutableList<ConsultTimeInterval>? = null
            var eveningTimes: MutableList<ConsultTimeInterval>? = null
            var videoState = false
            var isHasAll = false
            timesDay?.times?.forEach {
                if (isOnlyVideo && it.isTypeOffline()) return@forEach
                if (isOnlyOffline && it.isTypeVideo()) return@forEach
                // started_at and ended_at are in seconds and are converted to milliseconds. A null
                // value becomes 0, and such a slot lands in the evening bucket.
                val startTime = (it.started_at ?: 0) * 1000
                val endTime = (it.ended_at ?: 0) * 1000
                val timeStartText = DateUtils.mill2HHmmBJ((it.started_at ?: 0) * 1000)
                val timeEndText = DateUtils.mill2HHmmBJ(endTime)
                it.showStart = timeStartText
                it.showEnd = timeEndText
                it.showText = "${timeStartText}-${timeEndText}"
                // beforeDown is true when the slot starts at or before 06:00 on this day.
                it.beforeDown = startTime <= currentDate.timeInMillis + 1000L * 3600 * 6
                // Morning covers [05:00, 12:00) and afternoon covers [12:00, 18:00). Everything
                // else goes to evening, including slots before 05:00 such as 04:30, and slots
                // dated on other days.
                if (startTime in (currentDate.timeInMillis + 1000L * 3600 * 5) until (currentDate.timeInMillis + 1000L * 3600 * 12)) {
                    // Buckets are created only when first needed, so an empty bucket stays null.
                    if (morningTimes.isNullOrEmpty()) morningTimes = arrayListOf()
                    morningTimes?.add(it)
                } else if (startTime in (currentDate.timeInMillis + 1000L * 3600 * 12) until (currentDate.timeInMillis + 1000L * 3600 * 18)) {
                    if (afternoonTimes.isNullOrEmpty()) afternoonTimes = arrayListOf()
                    afternoonTimes?.add(it)
                } else {
                    if (eveningTimes.isNullOrEmpty()) eveningTimes = arrayListOf()
                    eveningTimes?.add(it)
                }
                // Slots of type all or video set hasVideoInterval. A video slot returns early, so
                // hasOfflineInterval becomes true only when some kept slot is not of video type.
                if (it.isTypeAll()) {
                    videoState = true
                } else if (it.isTypeVideo()) {
                    videoState = true
                    return@forEach
                }
                if (!isHasAll) isHasAll = true
            }
            // The three buckets together hold every kept slot, so this is the day's count of
            // filtered slots.
            val timesNum = (morningTimes?.size ?: 0) + (afternoonTimes?.size ?: 0) + (eveningTimes?.size ?: 0)
            val showTimesDay = ConsultShowTimeDay(
                date = zeroDateStr,
                year = currentYear,
                month = currentMonth,
                day = currentDay,
                week = currentDateWeek,
                totalCount = timesNum,
                amTimeInterval = morningTimes,
                pmTimeInterval = afternoonTimes,
                nightTimeInterval = eveningTimes,
                hasVideoInterval = videoState,
                hasOfflineInterval = isHasAll
            )
            showTimesArray.add(showTimesDay)
        }
    }

    private fun Int.formatDayOfWeek(): String {
        // Any value outside Calendar.SUNDAY..SATURDAY gives an empty label.
        return when (this) {
            (Calendar.SUNDAY) -> "周日"
            (Calendar.MONDAY) -> "周一"
            (Calendar.TUESDAY) -> "周二"
            (Calendar.WEDNESDAY) -> "周三"
            (Calendar.THURSDAY) -> "周四"
            (Calendar.FRIDAY) -> "周五"
            (Calendar.SATURDAY) -> "周六"
            else -> ""
        }
    }
}
