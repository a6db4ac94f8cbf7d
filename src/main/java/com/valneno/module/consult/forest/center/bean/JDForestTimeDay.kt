/*
 * Splits a year-month-day date string into parts, finds that day's midnight in GMT+08 and labels
 * its weekday. formatTimes then links each interval to this day, formats its times, and puts it in
 * amList if it starts before noon, otherwise in pmList, creating either list on first use. isFull
 * only checks whether timeList has entries.
 */
package com.valneno.module.consult.forest.center.bean

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * 森林-预约时间选择页-获取可预约时间结果-dayList
 */
data class JDForestTimeDay(
    /**
     * 日期
     */
    val date: String?,
    /**
     * 可预约时间区间
     */
    val timeList: List<JDForestTimeDayInterval>?,
    /**
     * 日期-周
     */
    var week: String?,
    /**
     * 日期-年
     */
    var year: String?,
    /**
     * 日期-月
     */
    var month: String?,
    /**
     * 日期-日
     */
    var day: String?,
    /**
     * 上午可预约区间
     */
    var amList: MutableList<JDForestTimeDayInterval>?,
    /**
     * 下午可预约区间
     */
    var pmList: MutableList<JDForestTimeDayInterval>?,
) {

    /**
     * 判断当前日期是否已满
     */
    fun isFull(): Boolean {
        return timeList.isNullOrEmpty()
    }

    /**
     * 对时间进行格式化，并将各时间区间分为上午和下午
     */
    fun formatTimes() {
        // Any exception, such as a date with fewer than three dash parts or a non-numeric part, is
        // swallowed, keeping whatever fields were already set.
        try {
            if (date.isNullOrEmpty()) {
                return
            }

            // 按照date 拆解得到year month day
            val dateList = date.split("-")
            year = dateList[0]
            month = dateList[1]
            day = dateList[2]
            // 获取当前时区的当前日期的0时0点的时间戳毫秒数，取秒级别
            val todayMillisecond: Long = Calendar.getInstance(Locale.CHINA).run {
                // Midnight is computed in GMT+08, not the device zone, so the noon cutoff below is
                // fixed.
                timeZone = TimeZone.getTimeZone("GMT+08")
                set(year?.toInt() ?: 0, (month?.toInt() ?: 0) - 1, day?.toInt() ?: 0, 0, 0, 0)
                // 获取当天0点的时间毫秒数
                val millisecond = timeInMillis
                // 取秒级别
                timeInMillis = (millisecond / 1000) * 1000
                // 格式化day of week
                week = formatDayOfWeek(get(Calendar.DAY_OF_WEEK))

                // 返回
                timeInMillis
            }
            if (timeList.isNullOrEmpty()) {
                return
            }
            for (interval in timeList) {
                interval.run {
                    today = this@JDForestTimeDay
                    format()
                    // If midnight is M ms, the cutoff is M + 43,200,000; a start at M + 41,400,000
                    // goes to amList, one exactly at the cutoff to pmList, and a null start counts
                    // as 0 and goes to amList.
                    if ((startAt ?: 0L) < todayMillisecond + 12 * 3600 * 1000L) {
                        // 上午
                        if (amList == null) {
                            amList = mutableListOf()
                        }
                        amList?.add(interval)
                    } else {
                        // 下午
                        if (pmList == null) {
                            pmList = mutableListOf()
                        }
                        pmList?.add(interval)
                    }
                }
            }
        } catch (ex: Exception) {
            // 容错
        }
    }

    /**
     * Calendar numbers Sunday as 1 through Saturday as 7; other values give an empty label.
     */
    private fun formatDayOfWeek(dayOfWeek:Int):String{
        return when(dayOfWeek){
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
