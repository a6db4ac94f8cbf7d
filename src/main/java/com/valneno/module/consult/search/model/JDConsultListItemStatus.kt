/*
 * Carries a consultant's listing status, such as price, reservation status and earliest bookable
 * time, and turns that time into a label relative to today. A missing, zero or not-future time
 * gives a null label.
 */
package com.valneno.module.consult.search.model

import com.open.qskit.utils.DateUtils
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class JDConsultListItemStatus(val price: Int? = null,
        val reservation_status: String? = null,
                                   val first_reservation_time: Long? = null,
                                   val hasShips: Boolean? = null,
                                   var firstReservationTimeFormat: String? = null
) {

    // 初试咨询时间 预约时间
    fun formatFirstTime(): String? {

        // 最早一次可预约时间
        if (first_reservation_time != null && first_reservation_time != 0L) {
            // The calendar is pinned to GMT+08 and its time-of-day fields are then zeroed, so
            // today is the start of the current day in that zone.
            val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"), Locale.CHINA)
            calendar.timeZone = TimeZone.getTimeZone("GMT+08")
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            val today = calendar.timeInMillis
            // A slot at or before today's midnight falls through and returns null.
            if (first_reservation_time > today) {
                val diff = first_reservation_time - today
                // diff counts from midnight, not from now. A slot tomorrow at 15:00 gives a diff
                // of 39 hours, which fails the 24-hour check and passes the 48-hour one, so the
                // label reads 明天 15:00.
                if (diff < 1000 * 60 * 60 * 24) {
                    return "今天" + " " + DateUtils.mill2DateBJ(first_reservation_time, "HH:mm") + " 可约"
                }
                if (diff < 1000 * 60 * 60 * 24 * 2) {
                    return "明天" + " " + DateUtils.mill2DateBJ(first_reservation_time, "HH:mm") + " 可约"
                }
                if (diff < 1000 * 60 * 60 * 24 * 3) {
                    return "后天" + " " + DateUtils.mill2DateBJ(first_reservation_time, "HH:mm") + " 可约"
                }
                // Slots three or more days past midnight get a month-day date instead of a
                // relative word.
                return DateUtils.mill2DateBJ(first_reservation_time, "MM月dd日 HH:mm") + " 可约"
            }
        }
        return null

    }

}
