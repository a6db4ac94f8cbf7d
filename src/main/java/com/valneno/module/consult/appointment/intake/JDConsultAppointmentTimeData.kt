/*
 * Models the days and time slots offered for intake appointment booking and prepares them for
 * display. Calling formatTimes on a day parses its yyyy-MM-dd date into year, month, day and
 * weekday. It then sorts the day's slots into morning, afternoon and night lists by their offset
 * from that day's midnight in UTC+8. When zip is set, it also builds one flat list of header, slot
 * and "full" rows for a typed list view. Each slot keeps a back reference to its day and receives
 * the passed gender when it carries a consultant id.
 */
package com.valneno.module.consult.appointment.intake

import com.open.qskit.utils.DateUtils
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class JDConsultAppointmentTimeData(
    val dayList: List<JDIntakeTimeDay>?,//日期列表
    @get:JvmName("getGender")
    val gender: Int? = null//支持咨询师的性别(3:不限)
) {

    /**
     * One bookable day; year, month, day, week and the split lists stay as constructed until
     * formatTimes fills them, so callers must run it before reading them.
     */
    class JDIntakeTimeDay(
        val date: String?,//日期 格式yyyy-MM-dd
        val timeList: List<JDIntakeTimeDayInterval>?,//时刻列表 为空时此日期显示满号
        var week: String?,//星期
        var year: String?,//年份
        var month: String?,//月
        var day: String?,//日
        var amList: MutableList<JDIntakeTimeDayInterval>?,//上午
        var pmList: MutableList<JDIntakeTimeDayInterval>?,//下午
        var nightList: MutableList<JDIntakeTimeDayInterval>?,//晚间
        var convertList: MutableList<JDIntakeTimeDayInterval>?
    ) {
        /**
         * Fullness depends only on the raw slot list being null or empty, not on the derived
         * lists.
         */
        fun isFull(): Boolean {
            return timeList.isNullOrEmpty()
        }

        /**
         * Any exception, such as a date without three dash-separated parts or with non-numeric
         * parts, is swallowed, leaving whatever fields were already set.
         */
        fun formatTimes(zip: Boolean, gender: Int? = null) {
            try {
                if (date.isNullOrEmpty()) {
                    return
                }
                val dateSplit = date.split("-")
                year = dateSplit[0]
                month = dateSplit[1]
                day = dateSplit[2]
                val calendar = Calendar.getInstance(Locale.CHINA)
                calendar.timeZone = TimeZone.getTimeZone("GMT+08")
                // Calendar months are zero-based, so a month part of "03" becomes index 2; the
                // time is pinned to midnight so offsets below are measured from the start of the
                // day.
                calendar.set(year?.toInt() ?: 0, (month?.toInt() ?: 0) - 1, day?.toInt()?:0, 0, 0, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                week = formatDayOfWeek(calendar[Calendar.DAY_OF_WEEK])
                val dayBeginTimeMill = calendar.timeInMillis
                if (timeList != null) {
                    for (item in timeList) {
                        item.today = this
                        item.type = JDIntakeTimeDayInterval.TYPE_TIME
                        item.startFormat = DateUtils.mill2HHmmBJ(item.startAt)
                        if (!item.cmId.isNullOrEmpty()) {
                            item.cmGender = gender
                        }
                        // Example: a slot at 09:30 gives 34,200,000 ms, inside [5h, 12h), so it
                        // goes to morning; 13:00 gives 46,800,000, so afternoon; slots at or after
                        // 19:00, before 05:00, on another day or with null startAt (taken as 0, a
                        // large negative offset) all go to night.
                        val dayInterval = (item.startAt?:0) - dayBeginTimeMill
                        when {
                            dayInterval >= 5 * 3600_000L && dayInterval < 12 * 3600_000L -> {
                                if (amList == null) {
                                    amList = ArrayList()
                                }
                                amList?.add(item)
                            }
                            dayInterval >= 12 * 3600_000L && dayInterval < 19 * 3600_000L -> {
                                if (pmList == null) {
                                    pmList = ArrayList()
                                }
                                pmList?.add(item)
                            }
                            else -> {
                                if (nightList == null) {
                                    nightList = ArrayList()
                                }
                                nightList?.add(item)
                            }
                        }
                    }
                }
                // 已生成过分组列表时不再重复生成
                if (!zip || convertList != null) {
                    return
                }
                convertList = ArrayList()
                // Each section is a header row followed by its slots or by one TYPE_FULL
                // placeholder, so the result always holds three headers in morning, afternoon,
                // night order.
                convertList?.add(JDIntakeTimeDayInterval(startFormat = "上午", type = JDIntakeTimeDayInterval.TYPE_GROUP_HEADER))
                if (amList.isNullOrEmpty()) {
                    convertList?.add(JDIntakeTimeDayInterval(startFormat = "已满", type = JDIntakeTimeDayInterval.TYPE_FULL))
                } else {
                    convertList?.addAll(amList!!)
                }
                convertList?.add(JDIntakeTimeDayInterval(startFormat = "下午", type = JDIntakeTimeDayInterval.TYPE_GROUP_HEADER))
                if (pmList.isNullOrEmpty()) {
                    convertList?.add(JDIntakeTimeDayInterval(startFormat = "已满", type = JDIntakeTimeDayInterval.TYPE_FULL))
                } else {
                    convertList?.addAll(pmList!!)
                }
                convertList?.add(JDIntakeTimeDayInterval(startFormat = "晚间", type = JDIntakeTimeDayInterval.TYPE_GROUP_HEADER))
                if (nightList.isNullOrEmpty()) {
                    convertList?.add(JDIntakeTimeDayInterval(startFormat = "已满", type = JDIntakeTimeDayInterval.TYPE_FULL))
                } else {
                    convertList?.addAll(nightList!!)
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Maps Calendar DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday) to short Chinese labels; any
         * other value yields an empty string.
         */
        private fun formatDayOfWeek(dayOfWeek: Int): String {
            when (dayOfWeek) {
                1 -> return "周日"
                2 -> return "周一"
                3 -> return "周二"
                4 -> return "周三"
                5 -> return "周四"
                6 -> return "周五"
                7 -> return "周六"
            }
            return ""
        }
    }

    /**
     * One row of a day's list; type selects how it renders, and the header and placeholder rows
     * built in formatTimes set only startFormat and type.
     */
    class JDIntakeTimeDayInterval(
        val startAt: Long? = 0L,
        val id: String? = null,
        val cmId: String? = null,
        var startFormat: String?= null,
        var today: JDIntakeTimeDay?= null,
        @get:JvmName("getGender")
        val gender: Int? = null,//支持咨询师的性别(3:不限)
        var cmGender: Int? = null,
        var type: Int? = 0
    ){
        companion object {
            const val TYPE_TIME: Int = 0
            const val TYPE_GROUP_HEADER: Int = 1
            const val TYPE_FULL: Int = 2
        }
        /**
         * Returns true when either side is 3 (no restriction) or both values are equal, including
         * both null; a slot gender of 1 checked against 2 returns false.
         */
        fun isSupportGender(gender: Int?): Boolean {
            if (gender == 3 || this.gender == 3) {
                return true
            }
            return gender == this.gender
        }
    }
}
