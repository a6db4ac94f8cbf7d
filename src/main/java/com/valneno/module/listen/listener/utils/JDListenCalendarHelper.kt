/*
 * Requests read and write calendar permission. Once granted, it writes one event with the given
 * title, start time and end time, then shows a toast saying whether that worked. If permission is
 * refused, it only shows a toast pointing to the settings.
 */
package com.valneno.module.listen.listener.utils

import android.Manifest
import android.content.Context
import com.open.qskit.utils.CalendarEventUtils
import com.open.qskit.utils.JDPermissionsUtils
import com.open.qskit.utils.QSToastUtil
import com.valneno.smileback.app.callback.web.JDJSActionHandleOther

/**
 * 倾诉预约加入日历：网页 "saveToCalendar" 传来的标题和起止时间，经日历权限后写入系统日历，并在开始时提醒。
 */
object JDListenCalendarHelper {

    fun addCalendarInfo(context: Context, calendarInfo: JDJSActionHandleOther.JDJSCalendar) {
        JDPermissionsUtils.requestPermissions(
            context,
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        ) {
            // it is the boolean result of the permission request; the event is written only when
            // it is true.
            if (it) {
                val success = CalendarEventUtils.addCalendarEvent(
                    context,
                    calendarInfo.title,
                    null,
                    calendarInfo.startTime,
                    calendarInfo.endTime,
                    0
                )
                // success is the boolean returned by addCalendarEvent and picks the success or
                // failure toast.
                QSToastUtil.show(if (success) "已添加到日历" else "添加日历失败")
            } else {
                QSToastUtil.show("请前往设置中打开日历访问权限")
            }
        }
    }
}
