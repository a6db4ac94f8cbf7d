/*
 * Formats epoch timestamps into display strings (dates, clock times, durations, weekdays and
 * relative-day labels such as 今天/明天/昨天), and parses yyyy-MM-dd text to find its weekday. The
 * object holds no state: each call builds its own SimpleDateFormat or Calendar, so no formatter is
 * shared between calls. Some functions use the device's default zone, others fix the offset at
 * GMT+8, and mill2UTC uses UTC. Relative-day helpers compare against the current clock, so their
 * output depends on when they run. getToday and showTodayOrWeek hand weekday naming to the private
 * setWeek and setToDayWeek.
 */
package com.open.qskit.utils

import com.open.qskit.extension.HourDuration
import com.open.qskit.extension.MinuteDuration
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * @Description: 通用时间处理
 */
object DateUtils {
    /**
     * Pattern with a four-digit year, month, day and 24-hour hours, minutes and seconds.
     */
    const val PATTERN_YYYY_DD_MM_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"

    /**
     * Formats in the device's default zone and locale. Null or non-positive input gives "", and
     * any exception from the pattern or the formatting also becomes "".
     */
    fun mill2Date(mill: Long?, pattern: String) = if (mill == null || mill <= 0L) "" else try {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.format(Date(mill!!))
    } catch (e: Exception) {
        ""
    }

    /**
     * Only null or empty strings are rejected up front, so "0" or a negative number is still
     * formatted. Text that is not a whole number makes toLong throw, which yields "".
     */
    fun mill2Date(mill: String?, pattern: String) = if (mill.isNullOrEmpty()) "" else try {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.format(Date(mill!!.toLong()))
    } catch (e: Exception) {
        ""
    }

    /**
     * Works like the String mill2Date, but the fixed GMT+8 offset and the CHINA locale make the
     * result independent of the device zone.
     */
    fun mill2DateBJ(mill: String?, pattern: String) = if (mill.isNullOrEmpty()) "" else try {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
        simpleDateFormat.format(Date(mill.toLong()))
    } catch (e: Exception) {
        ""
    }

    fun mill2DateBJ(mill: Long?, pattern: String) = if (mill == null || mill <= 0L) "" else try {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
        simpleDateFormat.format(Date(mill!!))
    } catch (e: Exception) {
        ""
    }

    /**
     * Uses the weekday at GMT+08. isCN picks the prefix 周, otherwise 星期, and one day character
     * follows, so a Monday gives 周一 or 星期一. Null or non-positive input returns "".
     */
    fun mill2WeekBJ(mill: Long?, isCN: Boolean = true): String? {
        var dayOfWeek = ""
        if (mill == null || mill <= 0L) return dayOfWeek
        val m = if (isCN) "周" else "星期"
        val c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"))
        c.timeInMillis = mill!!
        val weekDay = c[Calendar.DAY_OF_WEEK]

        dayOfWeek = when (weekDay) {
            Calendar.SUNDAY -> "日"
            Calendar.MONDAY -> "一"
            Calendar.TUESDAY -> "二"
            Calendar.WEDNESDAY -> "三"
            Calendar.THURSDAY -> "四"
            Calendar.FRIDAY -> "五"
            Calendar.SATURDAY -> "六"
            else -> return null
        }
        return m + dayOfWeek
    }

    /**
     * @Description: 秒格式化日期
     */
    fun sec2Date(sec: Long?, pattern: String) = if (sec == null || sec <= 0L) "" else try {
        // The input is in seconds, so it is multiplied by 1000 before the Date is built. For
        // example, sec 90 becomes Date(90000).
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.format(Date(sec!! * 1000))
    } catch (e: Exception) {
        ""
    }

    /**
     * @Description: 毫秒 -> ～时间段
     * yyyy.MM.dd HH:mm-HH:mm
     * yyyy.MM.dd HH:mm-次日 HH:mm
     */
    fun mill2StartAndEnd(startMill: Long, endMill: Long): String {
        // Each end is split into a yyyy.MM.dd date and an HH:mm time in the default zone. Only the
        // start date is printed, followed by the two times.
        if (startMill <= 0L || endMill <= 0L) {
            return ""
        }

        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        val start = Date(startMill)
        val startDate = dateFormat.format(start)
        val startTime = timeFormat.format(start)

        val end = Date(endMill)
        val endDate = dateFormat.format(end)
        val endTime = timeFormat.format(end)

        var supplement = ""
        // Only whether the two date strings differ is checked, not by how many days. For example,
        // 23:00 to 01:30 on the following day gives "yyyy.MM.dd 23:00-次日 01:30".
        if (startDate != endDate) {
            supplement = "次日 "
        }

        return startDate + " " + startTime + "-" + supplement + endTime
    }


    /**
     * @Description:毫秒 -> 月.日 (MM.dd)
     */
    fun mill2MDEn(mill: Long?): String = if (mill == null || mill <= 0L) ""
    else {
        // Month and day are two-digit fields in the device zone. The ENGLISH locale keeps the
        // digits ASCII.
        try {
            SimpleDateFormat("MM.dd", Locale.ENGLISH).format(Date(mill!!))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * @Description:毫秒 -> 英文 Thu.
     */
    fun mill2WeekEn(mill: Long?): String {
        if (mill == null || mill <= 0L) return ""
        return try {
            // EEE with the English locale gives the three-letter weekday abbreviation, and the
            // pattern adds a literal dot after it.
            SimpleDateFormat("EEE.", Locale.ENGLISH).format(Date(mill!!))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * @Description:毫秒 转id 时分秒
     */
    fun millToHMS(mill: Long?): String {
        // Builds [hh:]mm:ss from whole seconds. The division drops any leftover milliseconds.
        if (mill == null || mill <= 0L) return ""
        var result = ""
        val sec = mill!! / 1000
        // 一小时的时长
        val hourDuration = HourDuration()
        // 一分钟的时长
        val minuteDuration = MinuteDuration()
        // 计算时
        val minute = sec / hourDuration
        // Despite its name, minute holds whole hours (sec divided by the hour duration). The field
        // appears only when it is above zero, is padded below 10 and is never capped.
        if (minute > 0)
            result = "${if (minute > 9) "$minute" else "0$minute"}:"
        // 计算分
        val minutes = sec % hourDuration / minuteDuration
        result = result.plus(if (minutes > 0) "${if (minutes > 9) "$minutes" else "0$minutes"}:" else "00:")
        // 计算秒
        val second = sec % minuteDuration
        result = result.plus(if (second > 9) "$second" else "0$second")
        return result
    }

    /**
     * @Description:毫秒 转id 分秒
     */
    fun millToMS(mill: Long?): String {
        // Null gives "" and a non-positive value gives "00:00". Minutes are never folded into
        // hours, so long durations just widen the minute field.
        if (mill == null) return ""
        if (mill!! <= 0) return "00:00"

        var result = ""
        val sec = mill / 1000
        // 一分钟的时长
        val minuteDuration = MinuteDuration()
        // 计算分
        val minutes = sec / minuteDuration
        result =
            result.plus(if (minutes > 0) "${if (minutes > 9) "$minutes" else "0$minutes"}:" else "00:")
        // 计算秒
        val second = sec % minuteDuration
        result = result.plus(if (second > 9) "$second" else "0$second")
        return result
    }

    fun secondToMS(second: Long?): String {
        // Leftover seconds are dropped, not rounded, so anything shorter than a minute also reads
        // 0分钟.
        if (second == null) return "0分钟"
        if (second!! <= 0) return "0分钟"

        var result: String
        // 一小时的时长
        val hourDuration = HourDuration()
        // 一分钟的时长
        val minuteDuration = MinuteDuration()

        val hour = second / hourDuration
        val minute = (second % hourDuration) / minuteDuration

        // Zero parts are left out: X小时Y分钟, X小时 for exact hours, or Y分钟 alone.
        result = if (hour > 0) {
            if (minute > 0) {
                "${hour}小时${minute}分钟"
            } else {
                "${hour}小时"
            }
        } else {
            if (minute > 0) {
                "${minute}分钟"
            } else {
                "0分钟"
            }
        }
        return result
    }

    /**
     * @Description:毫秒 转 分钟(不足一分钟按一分钟计) CN
     */
    fun millToM_CN(mill: Long?) = when {
        mill == null -> ""
        else -> {
            // Division truncates, then any remainder adds one. For example, 61000 ms gives 1 with
            // remainder 1000, so 2分钟; 120000 gives exactly 2分钟, and 0 gives 0分钟.
            val min = mill!! / 60000
            (if (mill % 60000 != 0L) min + 1 else min).toString().plus("分钟")
        }
    }

    /**
     * @Description: 毫秒 -> 年月日
     */
    fun mill2YMD(mill: Long?): String {
        // Null returns "" and a non-positive value returns "00:00". Other input is split into
        // year, month and day in the device zone.
        if (mill == null) return ""
        if (mill!! <= 0) return "00:00"

        var result: String
        // 获取现在的时间戳
        val mCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.time = Date(mill)
        val currentYear = mCalendar[Calendar.YEAR]
        val handleYear = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]

        result = ""
        // The year prefix is added only when mill falls in a different calendar year from now.
        // Month and day are never zero-padded here.
        result = if (handleYear != currentYear) {
            result.plus("${handleYear}年")
        } else result.plus("")
        result = result.plus(month)
        result = result.plus("月")
        result = result.plus(day)
        result = result.plus("日")
        return result
    }

    /**
     * @Description: 毫秒 -> 月日
     */
    fun mill2MDCh(mill: Long?): String? {
        // Always gives month and day, each padded to two digits, in the device zone. The year is
        // never shown.
        if (mill == null) return ""
        if (mill!! <= 0) return "00:00"

        var result: String
        // 获取现在的时间戳
        val mCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.time = Date(mill)
        val currentYear = mCalendar[Calendar.YEAR]
        val handleYear = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]

        result = ""
        result = result.plus(if (month < 10) "0$month" else month)
        result = result.plus("月")
        result = result.plus(if (day < 10) "0$day" else day)
        result = result.plus("日")
        return result
    }

    /**
     * @Description: 获取开播时间,或者直播预告时开始时间
     */
    fun liveStartTimeFormat(mill: Long?): String {
        // The reference point is today's local midnight, and mill is placed in fixed 24-hour
        // blocks relative to it. The label is a day word or date followed by HH:mm.
        if (mill == null) return ""

        var result = ""
        // 获取现在的时间戳
        val mCalendar = Calendar.getInstance()
        mCalendar.time = Date()
        // Zeroing every field below the day turns now into the start of today, so diffMill counts
        // from the day boundary, not from the current moment.
        mCalendar[Calendar.HOUR_OF_DAY] = 0
        mCalendar[Calendar.MINUTE] = 0
        mCalendar[Calendar.SECOND] = 0
        mCalendar[Calendar.MILLISECOND] = 0
        val startTimeS = mCalendar.time.time

        val calendar = Calendar.getInstance()
        calendar.time = Date(mill!!)
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        val diffMill = mill - startTimeS
        var time =
            "${if (hour <= 9) "0" else ""}$hour:${if (minute <= 9) "0" else ""}$minute"
        // 今天
        if (diffMill in 1..86399999) {
            // This block covers 1 to 86,399,999 ms after midnight. For example, 09:30 is
            // 34,200,000 ms after midnight and yields 今天 09:30. A diff of exactly 0 falls through
            // to the dated form.
            time = "今天 $time"
            result = result.plus(time)
            return result
        }

        // 明天
        if (diffMill in 86400000..172799999) {
            time = "明天 $time"
            result = result.plus(time)
            return result
        }

        // 昨天
        if (diffMill < 0 && (abs(diffMill) < 86400000)) {
            // Only values less than one day before midnight count as yesterday; exactly 86,400,000
            // ms before goes to the dated form.
            time = "昨天 $time"
            result = result.plus(time)
            return result
        }

        // mCalendar still holds today here, so its YEAR is the current year. The year is prepended
        // only when mill's year differs, and month and day are zero-padded.
        val currentYear = mCalendar[Calendar.YEAR]
        val handleYear = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]

        result =
            if (handleYear != currentYear) "${handleYear}年${if (month <= 9) "0" else ""}${month}月${if (day <= 9) "0" else ""}${day}日 $time"
            else "${if (month <= 9) "0" else ""}${month}月${if (day <= 9) "0" else ""}${day}日 $time"

        return result
    }


    /**
     * Parses yyyy-MM-dd in the default zone and maps the weekday to 周日 through 周六. Null input, a
     * failed parse or a null result all give null.
     */
    fun getWeek(time: String?): String? {
        if (time == null) return null
        var dayOfWeek: String? = null
        val f = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val c = Calendar.getInstance()
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing, and parse(String) ignores text after a matching prefix.
            f.parse(time)?.let { c.time = it } ?: return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        when (c[Calendar.DAY_OF_WEEK]) {
            1 -> dayOfWeek = "周日"
            2 -> dayOfWeek = "周一"
            3 -> dayOfWeek = "周二"
            4 -> dayOfWeek = "周三"
            5 -> dayOfWeek = "周四"
            6 -> dayOfWeek = "周五"
            7 -> dayOfWeek = "周六"
        }
        return dayOfWeek
    }

    /**
     * Both calendars use the fixed GMT+8 offset, so days are compared as Beijing calendar days.
     */
    fun getToday(time: Long?): String? {
        if (time == null) return null
        val calFirst: Calendar = Calendar.getInstance(Locale.CHINA)
        calFirst.timeZone = TimeZone.getTimeZone("GMT+8")

        val current = System.currentTimeMillis()
        calFirst.setTime(Date(current))
        val calSelect: Calendar = Calendar.getInstance(Locale.CHINA)
        calSelect.timeZone = TimeZone.getTimeZone("GMT+8")
        val d = try {
            Date(time!!)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
        calSelect.setTime(d)
        var dateStr: String? = null
        // Only timestamps in the current year get the relative check. Across a year boundary,
        // setWeek returns the weekday even for adjacent days.
        val compare = calSelect[Calendar.YEAR]
        val c = calFirst[Calendar.YEAR]

        dateStr = if (compare == c) {
            // Within one year, the DAY_OF_YEAR difference counts whole days. For example, day 41
            // against today's 40 gives 1, which showDateDetail turns into 明天.
            val diffDay: Int = calSelect[Calendar.DAY_OF_YEAR] - calFirst[Calendar.DAY_OF_YEAR]
            time?.let { showDateDetail(diffDay, it) }
        } else {
            setWeek(time.toString())
        }
        return dateStr
    }


    /**
     * Maps -1, 0 and 1 to 昨天, 今天 and 明天; any other distance gets the GMT+8 weekday name.
     */
    private fun showDateDetail(diffDay: Int, time: Long): String? {
        var dateDetail: String?
        dateDetail = when (diffDay) {
            -1 -> "昨天"
            0 -> "今天"
            1 -> "明天"
            else -> setWeek(time.toString())
        }
        return dateDetail
    }


    /**
     * Uses the same year-and-day comparison as getToday, but today reads 今天(周X) and every other
     * day, yesterday and tomorrow included, is just its weekday.
     */
    fun showTodayOrWeek(time: Long?): String? {
        if (time == null) return null
        val calFirst: Calendar = Calendar.getInstance(Locale.CHINA)
        calFirst.timeZone = TimeZone.getTimeZone("GMT+8")

        val current = System.currentTimeMillis()
        calFirst.setTime(Date(current))
        val calSelect: Calendar = Calendar.getInstance(Locale.CHINA)
        calSelect.timeZone = TimeZone.getTimeZone("GMT+8")
        val d = try {
            Date(time!!)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
        calSelect.setTime(d)
        var dateStr: String?
        val compare = calSelect[Calendar.YEAR]
        val c = calFirst[Calendar.YEAR]
        if (compare == c) {
            val diffDay: Int = calSelect[Calendar.DAY_OF_YEAR] - calFirst[Calendar.DAY_OF_YEAR]
            dateStr = time?.let { showToady(diffDay, it) }
        } else {
            dateStr = setWeek(time.toString())
        }
        return dateStr
    }

    private fun showToady(diffDay: Int, time: Long): String? {
        return setToDayWeek(diffDay, time.toString())
    }


    /**
     * Formats the instant at GMT+8 to seconds precision and parses it back with the same format,
     * which gives the same instant without its milliseconds.
     */
    private fun setToDayWeek(diffDay: Int, data: String): String {
        var result = ""
        val format = SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        format.timeZone = TimeZone.getTimeZone("GMT+8")
        val dateStr = format.format(Date(data.toLong()))
        try {
            val d = format.parse(dateStr)
            val calendar = Calendar.getInstance(Locale.CHINA)
            calendar.setTime(d)
            // Setting the zone after setTime keeps the instant and makes DAY_OF_WEEK be recomputed
            // for GMT+8.
            calendar.timeZone = TimeZone.getTimeZone("GMT+8")
            val weeKDay = calendar[Calendar.DAY_OF_WEEK]
            when (weeKDay) {
                Calendar.SUNDAY -> result = if (diffDay != 0) "周日" else "今天(周日)"
                Calendar.MONDAY -> result = if (diffDay != 0) "周一" else "今天(周一)"
                Calendar.TUESDAY -> result = if (diffDay != 0) "周二" else "今天(周二)"
                Calendar.WEDNESDAY -> result = if (diffDay != 0) "周三" else "今天(周三)"
                Calendar.THURSDAY -> result = if (diffDay != 0) "周四" else "今天(周四)"
                Calendar.FRIDAY -> result = if (diffDay != 0) "周五" else "今天(周五)"
                Calendar.SATURDAY -> result = if (diffDay != 0) "周六" else "今天(周六)"
                else -> {
                }
            }
        } catch (e: ParseException) {
            // A ParseException leaves result as "", so callers receive an empty string, not null.
            e.printStackTrace()
        }
        return result
    }

    /**
     * Gives the day of the month in the device zone. Only day 1 is padded to "01"; for example,
     * day 2 stays "2". Null returns "" and a non-positive value returns "00:00".
     */
    fun mill2Day(mill: Long?): String {
        if (mill == null) return ""
        if (mill!! <= 0) return "00:00"
        // 获取现在的时间戳
        val mCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.time = Date(mill)
        val currentDay = calendar[Calendar.DAY_OF_MONTH]

        return if (currentDay == 1) {
            "01"
        } else {
            currentDay.toString()
        }
    }

    fun mill2Month(mill: Long?): String {
        if (mill == null) return ""
        if (mill!! <= 0) return "00:00"
        // 获取现在的时间戳
        val mCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.time = Date(mill)
        val currentMonth = calendar[Calendar.MONTH]
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 without padding.
        return (currentMonth + 1).toString()
    }

    /**
     * Uses the same round trip as setToDayWeek, without the today marker. Every caller here passes
     * a Long converted with toString.
     */
    private fun setWeek(data: String): String {
        var result = ""
        val format = SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        format.timeZone = TimeZone.getTimeZone("GMT+8")
        val dateStr = format.format(Date(data.toLong()))

        try {
            val d = format.parse(dateStr)
            val calendar = Calendar.getInstance(Locale.CHINA)
            calendar.setTime(d)
            calendar.timeZone = TimeZone.getTimeZone("GMT+8")
            val weeKDay = calendar[Calendar.DAY_OF_WEEK]
            when (weeKDay) {
                Calendar.SUNDAY -> result = "周日"
                Calendar.MONDAY -> result = "周一"
                Calendar.TUESDAY -> result = "周二"
                Calendar.WEDNESDAY -> result = "周三"
                Calendar.THURSDAY -> result = "周四"
                Calendar.FRIDAY -> result = "周五"
                Calendar.SATURDAY -> result = "周六"
                else -> {
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * @Description: 获取北京时间的年月日格式
     */
    fun mill2YMDInBJ(mill: Long?): String {
        // Has the same output shape as mill2YMD, but month and day are read at GMT+8. The value
        // named timeZone is a Locale and does not set the zone; the zone is switched afterwards on
        // calendar only.
        if (mill == null) return ""
        if (mill!! <= 0) return "00:00"

        var result: String
        // 获取现在的时间戳
        val timeZone = Locale.CHINA
        val mCalendar = Calendar.getInstance(timeZone)
        val calendar = Calendar.getInstance(timeZone)
        calendar.time = Date(mill)
        calendar.timeZone = TimeZone.getTimeZone("GMT+8")
        // The current year comes from mCalendar, which keeps the device zone.
        val currentYear = mCalendar[Calendar.YEAR]
        val handleYear = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]

        result = ""
        result = if (handleYear != currentYear) {
            result.plus("${handleYear}年")
        } else result.plus("")
        result = result.plus(month)
        result = result.plus("月")
        result = result.plus(day)
        result = result.plus("日")
        return result
    }

    /**
     * 将毫秒数转型成北京时间[HH:mm]
     * @param mill
     * @param local      区域设置
     *
     */
    fun mill2HHmmBJ(mill: Long?, local: Locale = Locale.CHINA): String {
        // The early return inside try leaves with "". Otherwise HH:mm is printed at GMT+08 in the
        // given locale.
        return try {
            if (mill == null || mill <= 0L) return ""
            val simpleDateFormat = SimpleDateFormat("HH:mm", local)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+08")
            simpleDateFormat.format(Date(mill!!))
        } catch (e: Exception) {
            ""
        }
    }

    fun mill2UTC(mill: Long?): String {
        try {
            if (mill == null || mill <= 0L) return ""
            // The trailing .000Z is literal text, so milliseconds never appear. For example, 1500
            // ms prints its seconds as 01, followed by .000Z.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return simpleDateFormat.format(Date(mill!!))
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * The local weekday of mill, e.g. "周一"; empty for no time.
     */
    fun millToWeek(mill: Long?): String? {
        if (mill == null || mill <= 0L) return ""
        // Uses the device zone, whereas mill2WeekBJ fixes GMT+08.
        val c = Calendar.getInstance()
        c.timeInMillis = mill
        return when (c[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> "周日"
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            else -> null
        }
    }

    /**
     * Now, as yyyy-MM-dd HH:mm:ss.
     */
    fun getCurrentTimeFormat(): String {
        // Builds a new formatter on each call in the device zone, with the same pattern as
        // PATTERN_YYYY_DD_MM_HH_MM_SS.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
    }

    /**
     * The day a live starts: 今天, 明天 or 昨天, else MM月dd日 (with the year when not this year).
     */
    fun liveStartToDayFormat(mill: Long?): String {
        if (mill == null) return ""
        val today = Calendar.getInstance()
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0
        // today holds local midnight, and diffMill counts from it in fixed 86,400,000 ms days.
        val diffMill = mill - today.timeInMillis
        when {
            // Unlike liveStartTimeFormat, exactly midnight counts as 今天 and exactly one day before
            // counts as 昨天. No clock time is added.
            diffMill in 0..86399999 -> return "今天"
            diffMill in 86400000..172799999 -> return "明天"
            diffMill < 0 && abs(diffMill) <= 86400000 -> return "昨天"
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mill
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val md = "${if (month <= 9) "0" else ""}${month}月${if (day <= 9) "0" else ""}${day}日"
        // The year appears only when mill's local year differs from today's year; month and day
        // are always two digits.
        return if (calendar[Calendar.YEAR] != today[Calendar.YEAR]) "${calendar[Calendar.YEAR]}年$md" else md
    }
}
