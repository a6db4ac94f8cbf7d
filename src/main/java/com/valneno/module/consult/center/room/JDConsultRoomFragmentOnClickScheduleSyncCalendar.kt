package com.valneno.module.consult.center.room

import android.view.View
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.open.qskit.extension.showToast
import com.open.qskit.utils.CalendarEventUtils

/**
 * 同步日历回调
 */
internal class JDConsultRoomFragmentOnClickScheduleSyncCalendar(
    private val entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty,
    private val fragment: JDConsultRoomFragment,
    private val view: View
) : ((Boolean) -> Unit) {

    override fun invoke(isAuthorization: Boolean) {
        // 已授权
        if (isAuthorization) {
            var allResponse =
                false // 只要有一个日程添加成功即视为同步成功
            entity
                .counselingCardRespBean
                ?.forEach { card ->
                    val title = card.calendarTitle
                    val desc = card.calendarDesc
                    val startTime = card.scheduleStartTime
                    val endTime = card.endTime
                    val codeTime = card.calendarAlarmTime
                    // Cards missing a title, start, end or alarm time are skipped. The description
                    // may be null.
                    if (title.isNullOrEmpty() || startTime == null || codeTime == null || endTime == null) {
                        return@forEach
                    }
                    // Only future events whose start is before their end are added. Past or
                    // inverted ranges are skipped without any message.
                    if (startTime > System.currentTimeMillis() && startTime < endTime) {
                        // Minutes of reminder before the start. For example, an alarm 900000 ms
                        // before the start gives 15.
                        val codeTimeNum = ((startTime - codeTime) / 1000 / 60).toInt() // 提醒时间
                        val response = CalendarEventUtils.addCalendarEvent(
                            view.context,
                            title,
                            desc,
                            startTime,
                            endTime,
                            codeTimeNum
                        )
                        // After one add succeeds the flag stays true, and later failures never
                        // reset it.
                        if (!allResponse) {
                            allResponse = response
                        }
                    }
                }
            // A null card list or no eligible card also reports failure.
            if (allResponse) {
                fragment.showToast("已成功同步当前的日程")
            } else {
                fragment.showToast("同步日程失败")
            }
        } else {
            fragment.showToast("同步日程失败")
        }
    }

}
