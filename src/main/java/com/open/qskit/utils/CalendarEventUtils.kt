/*
 * Writes a local calendar event, optionally with a reminder, through the platform calendar content
 * provider. addCalendarEvent first deletes events with the same title and start. It then gets a
 * calendar id from checkAndAddCalendarAccount, which creates a local owner-level calendar only
 * when the provider lists none. The inserted event's id links the reminder and extended-property
 * rows to it. Failures show up as -1 ids inside the object and as false to callers, and no state
 * is kept between calls.
 */
package com.open.qskit.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import java.util.Calendar
import java.util.TimeZone

object CalendarEventUtils {

    private const val CALENDARS_NAME: String = "示例日历"

    private const val CALENDARS_ACCOUNT_NAME: String = "www.sample-calendar.example"
    private const val CALENDARS_DISPLAY_NAME: String = "示例日历日程提醒"

    private const val CALENDER_URL = "content://com.android.calendar/calendars"
    private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
    private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"

    /**
     * Returns a calendar id, creating a calendar first if the provider has none. For example, an
     * empty provider gives -1, the insert succeeds, and the second lookup returns the new row's
     * id; -1 means both lookup and creation failed.
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        val oldId = checkCalendarAccount(context)
        if (oldId < 0) {
            return if (addCalendarAccount(context) >= 0) {
                checkCalendarAccount(context)
            } else {
                -1
            }
        }
        return oldId
    }

    /**
     * Takes the _ID of the first row the calendars query returns, whichever account owns it; a
     * null cursor, no rows or a missing column give -1.
     */
    private fun checkCalendarAccount(context: Context): Int {
        val cursor: Cursor? = context.contentResolver.query(Uri.parse(CALENDER_URL), null, null, null, null)
        cursor?.use {
            with(it) {
                if (count <= 0) {
                    return -1
                }
                moveToFirst()
                val columnIndex = getColumnIndex(CalendarContract.Calendars._ID)
                return if (columnIndex >= 0) getInt(columnIndex) else -1
            }
        }
        return -1
    }

    /**
     * Returns the new calendar's id parsed from the inserted URI, or -1 when the insert returns
     * null or throws.
     */
    private fun addCalendarAccount(context: Context): Long {
        try {
            val timeZone = TimeZone.getDefault()
            val value = ContentValues()
            value.apply {
                put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
                put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
                put(CalendarContract.Calendars.VISIBLE, 1)
                put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
                put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
                put(CalendarContract.Calendars.SYNC_EVENTS, 1)
                put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
                put(
                    CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME
                )
                put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
            }
            var calendarUri = Uri.parse(CALENDER_URL)
            // Only a sync adapter may create a calendar row, so the URI marks the caller as one
            // and names the same local account that is put in the values.
            calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(
                    CalendarContract.Calendars.ACCOUNT_TYPE,
                    CalendarContract.ACCOUNT_TYPE_LOCAL
                )
                .build()
            val result = context.contentResolver.insert(calendarUri, value)
            return if (result == null) -1 else ContentUris.parseId(result)
        } catch (e: Exception) {
        }
        return -1
    }


    /**
     * Returns true when the event is stored and, if isAlarm, its reminder row as well; a null
     * context, no calendar, a failed event insert or any exception gives false. previousMin is the
     * number of minutes before the start that the alert fires, and a null endTime makes the event
     * end at its start.
     */
    fun addCalendarEvent(
        context: Context?,
        title: String?,
        description: String?,
        startTime: Long,
        endTime: Long?,
        previousMin: Int,
        isAlarm: Boolean = true,
    ): Boolean {
        if (context == null) {
            return false
        }
        try {
            val mStartCalendar: Calendar? = Calendar.getInstance().apply { timeInMillis = startTime }
            val startMillis: Long = mStartCalendar?.time?.time ?: 0
            // The same Calendar is reused, so startMillis must be read before the Calendar moves
            // to the end time; for example, startTime 1000 with endTime null gives start and end
            // both 1000.
            val endMillis: Long = mStartCalendar?.apply { timeInMillis = endTime ?: startMillis }?.time?.time ?: startMillis
            // 首先清除指定事件时间已经存在的事件
            try {
                val calendarUri: Uri = Uri.parse(CALENDER_EVENT_URL)
                val where = "title = ? AND dtstart = ?"
                val selectionArgs = arrayOf(title, startTime.toString())
                // Removes earlier events with this title and exact start, so repeated calls leave
                // one event; any failure here is ignored and the insert still goes ahead.
                context.contentResolver.delete(calendarUri, where, selectionArgs)
            } catch (e: Exception) {
            }
            val calendarId = checkAndAddCalendarAccount(context)
            if (calendarId < 0) {
                return false
            }
            val event = ContentValues().apply {
                put(CalendarContract.Events.TITLE, title);
                put(CalendarContract.Events.DESCRIPTION, description);
                put(CalendarContract.Events.CALENDAR_ID, calendarId);
                // status: 0~tentative; 1~confirmed; 2~canceled
                put(CalendarContract.Events.STATUS, 1);
                put(CalendarContract.Events.DTSTART, startMillis);
                put(CalendarContract.Events.DTEND, endMillis);
                if (isAlarm) {
                    put(CalendarContract.Events.HAS_ALARM, 1); // 设置有闹钟提醒
                }
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id);
                put(CalendarContract.Events.HAS_EXTENDED_PROPERTIES, true);
            }
            //  向账户中添加数据
            val eventUri: Uri? = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event)
            if (eventUri == null) {
                return false
            }
            // 事件提醒的设定
            val reminders = ContentValues().apply {
                // parseId reads the new event id from the last path segment of the returned URI,
                // which ties the reminder to this event.
                put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
                put(CalendarContract.Reminders.MINUTES, previousMin);
                put(
                    CalendarContract.Reminders.METHOD,
                    CalendarContract.Reminders.METHOD_ALERT
                )
            }
            // 提醒添加到表
            var success = true
            // Only the reminder insert can turn a stored event into a false result, and the event
            // itself stays in the calendar.
            if (isAlarm) {
                val reminderUri = context.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), reminders)
                if (reminderUri == null) {
                    success = false
                }
            }

            if (isAlarm) {
                // 以同步适配器身份为事件写入扩展属性
                CalendarContract.ExtendedProperties.CONTENT_URI.buildUpon().apply {
                    appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                    appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                }.build()?.run {
                    val extended = ContentValues().apply {
                        put(CalendarContract.ExtendedProperties.EVENT_ID, ContentUris.parseId(eventUri))
                        put(CalendarContract.ExtendedProperties.VALUE, "{\"need_alarm\":true}")
                        put(CalendarContract.ExtendedProperties.NAME, "agenda_info")
                    }
                    context.contentResolver.insert(this, extended)
                }
            }

            return success
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}
