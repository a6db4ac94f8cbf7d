/*
 * Writes course reminders into the device calendar through the CalendarContract content provider,
 * and finds or deletes them by title. Adding an event first resolves a calendar id, creating a
 * local calendar account when the calendars table is empty. It then inserts the event row and a
 * reminder row keyed by the new event id. Lookup and deletion select titles with a SQL LIKE
 * pattern whose shape depends on identity, then filter each row again in code.
 */
package com.valneno.module.course.timetable

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils

import java.util.Calendar
import java.util.TimeZone

object JDCourseTimeTableCalendarUtils {
    //账户的name
    private const val CALENDARS_NAME = "示例课程"

    //账户类型
    private const val CALENDARS_ACCOUNT_TYPE = "LOCAL"

    //账户名
    private const val CALENDARS_ACCOUNT_NAME = "www.course-calendar.example"

    //显示名称
    private const val CALENDARS_DISPLAY_NAME = "长城课日历"

    private const val CALENDER_URL = "content://com.android.calendar/calendars"

    private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"

    private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"

    /**
     * Returns the id of an existing calendar. If there is none, it adds the local account and
     * queries again, so the id comes from the calendars table rather than from the insert. It
     * returns -1 when the insert fails or the second query finds nothing.
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        var oldId = checkCalendarAccount(context)
        if (oldId >= 0) {
            return oldId
        } else {
            val addId = addCalendarAccount(context)
            return if (addId >= 0) {
                oldId = checkCalendarAccount(context)
                oldId
            } else {
                -1
            }
        }
    }

    /**
     * With no selection, this takes the _ID of the first row in the whole calendars table, which
     * need not be the account added here. A null cursor or an empty table gives -1.
     */
    private fun checkCalendarAccount(context: Context): Int {
        val cursor = context.contentResolver.query(
            Uri.parse(CALENDER_URL),
            null,
            null,
            null,
            null
        ) ?: return -1

        cursor.use {
            var count = it.count
            return if (count > 0) {
                it.moveToFirst()
                val columnIndex = it.getColumnIndex(CalendarContract.Calendars._ID)
                it.getInt(columnIndex)
            } else {
                -1
            }
        }
    }

    private fun addCalendarAccount(context: Context): Long {
        val timeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(Calendars.NAME, CALENDARS_NAME)
        value.put(Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        value.put(Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
        value.put(Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(Calendars.VISIBLE, 1)
        value.put(Calendars.CALENDAR_COLOR, Color.BLUE)
        value.put(
            Calendars.CALENDAR_ACCESS_LEVEL,
            Calendars.CAL_ACCESS_OWNER
        )
        value.put(Calendars.SYNC_EVENTS, 1)
        value.put(Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        value.put(Calendars.CAN_ORGANIZER_RESPOND, 0)

        var calendarUri = Uri.parse(CALENDER_URL)
        // The provider accepts new calendars only through a sync-adapter URI that carries the
        // account name and type, so these must match the ACCOUNT_NAME and ACCOUNT_TYPE values put
        // above.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(
                Calendars.ACCOUNT_TYPE,
                CALENDARS_ACCOUNT_TYPE
            ).build()
        val resolver = context.contentResolver
        val insertUrl = resolver.insert(calendarUri, value) ?: return -1
        return ContentUris.parseId(insertUrl)
    }

    fun addCalendarEvent(
        context: Context?,
        title: String?,
        description: String? = "",
        startTime: Long,
        endTime: Long?,
        previousMin: Int? = 0
    ): Boolean {
        if (context == null) return false
        try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = startTime
            val start = calendar.time.time

            // A null endTime leaves the calendar at startTime, so the event has zero length. For
            // example, startTime 1000 with endTime null gives start 1000 and end 1000.
            if (endTime != null) calendar.timeInMillis = endTime
            val end = calendar.time.time


            val calendarId = checkAndAddCalendarAccount(context)
            if (calendarId < 0) return false
            val values = ContentValues()
            values.put(CalendarContract.Events.TITLE, title)
            values.put(CalendarContract.Events.DESCRIPTION, description)
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
            values.put(CalendarContract.Events.DTSTART, start)
            values.put(CalendarContract.Events.DTEND, end)
            values.put(CalendarContract.Events.HAS_ALARM, 1)
            values.put(
                CalendarContract.Events.EVENT_TIMEZONE,
                TimeZone.getDefault().id
            )
            val resolver = context.contentResolver
            //添加日历事件
            val uri = resolver.insert(Uri.parse(CALENDER_EVENT_URL), values) ?: return false
            //事件提醒的设定
            val eventID = ContentUris.parseId(uri)
            val reminderValues = ContentValues()
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventID)
            // MINUTES is how long before DTSTART the alert fires. A null previousMin becomes 0,
            // which means an alert at the start time.
            reminderValues.put(CalendarContract.Reminders.MINUTES, previousMin ?: 0)
            reminderValues.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            // A null result here returns false, while the event row inserted above remains in the
            // calendar.
            val newAlarmUri =
                resolver.insert(Uri.parse(CALENDER_REMINDER_URL), reminderValues) ?: return false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


    //删除日历事件

    fun deleteCalendarEvent(
        context: Context?,
        key: String,
        identity: String? = null
    ) {
        if (context == null) return
        val resolver = context.contentResolver
        // With a null or empty identity the pattern is %key%, meaning the title contains key. With
        // any other identity it is key%, meaning the title starts with key. For example, with key
        // "A" and identity "teacher", the title "A lesson" matches and "lesson A" does not.
        val cursor =
            resolver.query(
                CalendarContract.Events.CONTENT_URI,
                null,
                CalendarContract.Events.TITLE + " LIKE ?",
                arrayOf(if (identity.isNullOrEmpty()) "%$key%" else "$key%"),
                null
            ) ?: return
        cursor.use {
            try {
                if (it.count > 0) {
                    it.moveToFirst()
                    while (!it.isAfterLast) {
                        val title = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                        // Teacher mode deletes every fetched row whose title starts with key. This
                        // check is stricter than the query, because SQLite LIKE ignores ASCII case
                        // and startsWith does not.
                        if (identity == "teacher") {
                            if (!TextUtils.isEmpty(key)) {
                                if (title.startsWith(key)) {
                                    val id =
                                        it.getInt(it.getColumnIndex(CalendarContract.Events._ID))
                                    val newUri = ContentUris.withAppendedId(
                                        Uri.parse(CALENDER_EVENT_URL),
                                        id.toLong()
                                    )
                                    val rows = context.contentResolver.delete(newUri, null, null)
                                    // A zero row count ends the whole loop, so later matches stay.
                                    if (rows <= 0) {
                                        LogUtils.e("删除Fail")
                                        return
                                    }
                                    LogUtils.e("删除success")
                                }
                            }

                        } else {
                            // In this branch, every fetched row is deleted unless its title starts
                            // with 课表：. An empty key matches all titled rows in the query but
                            // deletes nothing.
                            if (!TextUtils.isEmpty(key)) {
                                if (!title.startsWith("课表：")) {
                                    val id =
                                        it.getInt(it.getColumnIndex(CalendarContract.Events._ID))
                                    val newUri = ContentUris.withAppendedId(
                                        Uri.parse(CALENDER_EVENT_URL),
                                        id.toLong()
                                    )
                                    val rows = context.contentResolver.delete(newUri, null, null)
                                    if (rows <= 0) {
                                        LogUtils.e("删除Fail")
                                        return
                                    }
                                    LogUtils.e("删除success")
                                }
                            }
                        }
                        // This must run on every pass, including skipped rows; otherwise the loop
                        // never reaches isAfterLast.
                        it.moveToNext()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //查询日历事件
    fun checkCalendarEvent(
        context: Context?,
        key: String,
        identity: String? = null
    ): Boolean {
        if (context == null) return false
        val resolver = context.contentResolver

        val cursor =
            resolver.query(
                CalendarContract.Events.CONTENT_URI,
                null,
                CalendarContract.Events.TITLE + " LIKE ?",
                arrayOf(if (identity.isNullOrEmpty()) "%$key%" else "$key%"),
                null
            ) ?: return false
        // An empty cursor gives false. Any matching row makes the result true. For example, rows
        // A (match) then B (no match) give true.
        return try {
            var isAdd = false
            cursor.use {
                // Calling moveToNext from the cursor's starting position before the first row
                // visits every row, so an empty cursor simply leaves isAdd false.
                while (it.moveToNext()) {
                    val title = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                    LogUtils.e(title)
                    // Once isAdd is true it stays true, but the loop still reads and logs every
                    // remaining title.
                    isAdd = isAdd || if (identity == "teacher") {
                        title.startsWith(key)
                    } else {
                        // Outside teacher mode, titles starting with 课表： never count. For example,
                        // with key "x", the title "x class" gives true and "课表：x" gives false.
                        title.contains(key) && !title.startsWith("课表：")
                    }
                }
            }
            return isAdd
        } catch (e: Exception) {
            e.printStackTrace()
            return false

        }
    }


}
