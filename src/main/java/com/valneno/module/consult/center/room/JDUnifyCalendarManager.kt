package com.valneno.module.consult.center.room

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.open.qskit.utils.CalendarEventUtils
import java.util.TimeZone

/**
 * 日程写入系统日历
 */
object JDUnifyCalendarManager {

    /**
     * 一条系统日历日程，[startTime]/[endTime] 为毫秒时间戳，[previousMin] 为提前提醒的分钟数
     */
    data class JDCalendarAlarmItem(
        val startTime: Long,
        val endTime: Long,
        val title: String?,
        val content: String?,
        val repeatEveryWeek: Boolean = false,
        val previousMin: Int = 0
    )

    /**
     * 写入一条日程并设置提醒，返回是否写入成功
     */
    fun insert(context: Context, item: JDCalendarAlarmItem): Boolean {
        if (!item.repeatEveryWeek) {
            return CalendarEventUtils.addCalendarEvent(
                context, item.title, item.content, item.startTime, item.endTime, item.previousMin
            )
        }
        // 每周重复的日程：系统日历要求用 DURATION 代替 DTEND
        return try {
            val event = ContentValues().apply {
                put(CalendarContract.Events.TITLE, item.title)
                put(CalendarContract.Events.DESCRIPTION, item.content)
                put(CalendarContract.Events.CALENDAR_ID, 1)
                put(CalendarContract.Events.DTSTART, item.startTime)
                put(CalendarContract.Events.DURATION, "P${(item.endTime - item.startTime) / 1000}S")
                put(CalendarContract.Events.RRULE, "FREQ=WEEKLY")
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri))
                put(CalendarContract.Reminders.MINUTES, item.previousMin)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
