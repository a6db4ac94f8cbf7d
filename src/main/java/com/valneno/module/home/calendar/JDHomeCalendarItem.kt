/*
 * Holds one home-calendar entry and formats its dates only when they are first read. The four date
 * properties share one `parse` flag. The first read of any of them runs `parseDate` once, which
 * fills all four from a single timestamp. Every later read returns the stored strings. The `type`
 * and `status` codes drive the predicates below, which the adapter uses to choose labels and click
 * behaviour.
 */
package com.valneno.module.home.calendar

import java.text.SimpleDateFormat
import java.util.Calendar

class JDHomeCalendarItem(
        val id: String?,
        val name: String?,
        val type: Int,
        val status: Int,
        var userCount: Int,
        val indexImg: String?,
        val listImg: String?,
        val startTime: Long,
        val endTime: Long,
        val enrollDeadline: Long,
        var liveEnrolled: Int,
        val activityEnrolled: Int,
        val skipUrl: String?,
        val headLiveImg: String?,
        val subTitle: String?
) {

    /**
     * Reading this calls `parseDate`, which assigns through the default private setter, so this
     * getter is not re-entered.
     */
    var homeDateText: String? = null
        get() {
            parseDate()
            return field
        }
        private set
    var dateText: String? = null
        get() {
            parseDate()
            return field
        }
        private set
    var timeText: String? = null
        get() {
            parseDate()
            return field
        }
        private set
    var weekText: String? = null
        get() {
            parseDate()
            return field
        }
        private set
    private var parse: Boolean = false

    private fun parseDate() {
        if (!parse) {
            // The flag is set before formatting, so all four fields are filled together exactly
            // once per instance.
            parse = true
            // Courses are dated by their end time; every other type is dated by its start time.
            val time = if (isCourse) endTime else startTime
            homeDateText = getHomeDate(time)
            dateText = SimpleDateFormat("MM.dd").format(time)
            timeText = SimpleDateFormat("HH:mm").format(time)
            weekText = JDHomeCalendarUtil.getWeekText(time)
        }
    }

    /**
     * Counts whole days from today's local midnight, using floor so that earlier hours of a day
     * still count as that day.
     */
    private fun getHomeDate(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // If `time` is 30 hours after today's midnight, 1.25 floors to 1, giving "明天". A time two
        // hours before midnight gives -0.08, which floors to -1 and falls to the "M月d日" format.
        val offset = Math.floor((time - calendar.timeInMillis) / (24 * 3600 * 1000.0)).toInt()
        return when (offset) {
            0 -> {
                "今天"
            }
            1 -> {
                "明天"
            }
            else -> {
                SimpleDateFormat("M月d日").format(time)
            }
        }
    }

    /**
     * Anything that is neither live nor a course, including lottery type 0, is labelled "活动".
     */
    fun getTypeText(): String {
        return if (isLive) {
            "直播"
        } else if (isCourse) {
            "课程"
        } else {
            "活动"
        }
    }

    val isCourse: Boolean
        get() = type == 3

    val isLottery: Boolean
        get() = type == 0

    val isLive: Boolean
        get() = type == 2


    val isLiveLiving: Boolean
        get() = isLive && status == 3

    val isFinished: Boolean
        get() = status == 4

    /**
     * A null `id` becomes the text "null", so an entry with no id and type 3 gives "null_3".
     */
    val trackId: String
        get() = "${id}_$type"
}
