/*
 * Holds one day's bookable time slots, keyed by a dash-separated year-month-day date string.
 * formatTimes fills year, month, day and a Chinese weekday label from that string. It then links
 * each slot back to this day, formats the slot's times, and sorts the slot into a morning or an
 * afternoon list. The lists are never cleared, so a second formatTimes call adds every slot again.
 */
package com.valneno.module.consult.intake.forest.select_store.bean

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * 天模型
 */
data class JDForestTimeDay(val date: String?,
                           val timeList: MutableList<JDForestTimeDayInterval>?,
                           var week: String?,
                           var year: String?,
                           var month: String?,
                           var day: String?,
                           var amList: MutableList<JDForestTimeDayInterval>?,
                           var pmList: MutableList<JDForestTimeDayInterval>?) {
    /**
     * 该天是队满了
     */
    fun isFull(): Boolean {
        // A null slot list counts as full, the same as an empty one.
        timeList?.let {
            return it.isEmpty()
        }
        return true;
    }

    /**
     * Any value other than the seven Calendar weekday constants gives an empty label.
     */
    private fun formatDayOfWeek(day: Int): String {
        when (day) {
            Calendar.MONDAY -> return "周一";
            Calendar.TUESDAY -> return "周二";
            Calendar.WEDNESDAY -> return "周三";
            Calendar.THURSDAY -> return "周四";
            Calendar.FRIDAY -> return "周五";
            Calendar.SATURDAY -> return "周六";
            Calendar.SUNDAY -> return "周日";
        }
        return "";
    }

    /**
     *  初始化时间信息,这类会加工一些显示需要的字段
     */
    fun formatTimes() {
        // Any exception, such as a date with fewer than three parts or a non-numeric part, is
        // swallowed, which can leave fields partly set.
        try {
            date?.let {
                if (it.isNullOrEmpty()) {
                    return;
                }
                val tmps = it.split("-");
                year = tmps.get(0);
                month = tmps.get(1);
                day = tmps.get(2);
                //计算day
                // 到当天0点的时间戳
                val brjTime = Calendar.getInstance(Locale.CHINA).apply {
                    // Midnight of the date in a fixed UTC+8 zone; month is zero-based here, so
                    // "2024-03-05" becomes set(2024, 2, 5, 0, 0, 0).
                    timeZone = TimeZone.getTimeZone("GMT+08");
                    set(year?.toInt() ?: 0, (month?.toInt() ?: 0) - 1, day?.toInt() ?: 0, 0, 0, 0);
                    var m = timeInMillis;
                    // set does not clear MILLISECOND, so this drops the milliseconds left from
                    // getInstance and leaves the exact midnight timestamp.
                    timeInMillis = 1000 * (m / 1000);
                };
                week = formatDayOfWeek(brjTime.get(Calendar.DAY_OF_WEEK));

                //计算am和pm
                timeList?.let {
                    // This return leaves formatTimes entirely, after week is already set.
                    if (it.isNullOrEmpty()) {
                        return;
                    }
                    // A slot starting before midnight plus 43,200,000 ms (noon) goes to amList,
                    // and a slot starting at noon or later goes to pmList. A null startAt counts
                    // as 0, so it goes to amList.
                    it.forEach {
                        it.today = this;
                        it.format();
                        //在这里区分am和pm
                        if ((it?.startAt
                                        ?: 0L) < brjTime.getTimeInMillis() + 43200 * 1000) {
                            // Lists are created lazily, so one stays null when no slot falls in
                            // its half of the day.
                            if (amList == null) {
                                amList = mutableListOf();
                            }
                            amList?.add(it);


                        } else {
                            if (pmList == null) {
                                pmList = mutableListOf();
                            }
                            pmList?.add(it);

                        }
                    }
                }
            }
        } catch (e: Exception) {

        }


    }
}
