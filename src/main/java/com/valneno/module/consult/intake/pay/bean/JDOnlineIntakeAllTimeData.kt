/*
 * Models a schedule reply as a list of days, each with a count and a list of intervals whose start
 * and end times are epoch seconds. The year, month, day, weekday and HH:mm fields stay null until
 * Interval.format fills them from started_at in GMT+08.
 */
package com.valneno.module.consult.intake.pay.bean

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class JDOnlineIntakeAllTimeData(
    val times: List<Day>? = null
) {
    data class Day(
        val amount: Int? = null,
        val date: String? = null,
        val times: List<Interval>? = null
    )

    data class Interval(
        val ended_at: Long? = null,
        val gender: Int? = null,
        val id: String? = null,
        val reserved_user_id: Any? = null,
        val started_at: Long? = null,
        val status: Int? = null,
        val type_id: Int? = null,
        val type_id_key: String? = null,

        var year: Int? = null,      // 年
        var month: Int? = null,     // 月
        var day: Int? = null,       // 日
        var week: String? = null,   // 星期
        var startHM: String? = null,// 时分
    ) {
        fun format() {
            // If started_at is null, nothing is set and the derived fields keep their current
            // values.
            started_at?.let { startedAt ->
                Calendar.getInstance(Locale.CHINA).apply { // 开始时间(秒)按GMT+08时区解析
                    timeZone = TimeZone.getTimeZone("GMT+08")
                    // started_at holds seconds and Calendar needs milliseconds, so 90 becomes
                    // 90000.
                    timeInMillis = startedAt * 1000
                }.also {
                    year = it[Calendar.YEAR]
                    // Calendar.MONTH is zero-based, so January (0) is stored as 1.
                    month = it[Calendar.MONTH] + 1
                    day = it[Calendar.DAY_OF_MONTH]
                    week = when (it[Calendar.DAY_OF_WEEK]) {
                        Calendar.SUNDAY -> "周日"
                        Calendar.MONDAY -> "周一"
                        Calendar.TUESDAY -> "周二"
                        Calendar.WEDNESDAY -> "周三"
                        Calendar.THURSDAY -> "周四"
                        Calendar.FRIDAY -> "周五"
                        Calendar.SATURDAY -> "周六"
                        else -> ""
                    }
                    // This is a zero-padded 24-hour clock, so 9:05 gives "09:05".
                    startHM = "%02d:%02d".format(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE])
                }
            }
        }
    }
}
