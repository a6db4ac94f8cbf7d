package com.valneno.module.consult.center.room

import android.view.View
import com.blankj.utilcode.util.Utils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.open.qskit.utils.NotificationUtil

/**
 * 咨询室日程同步至系统日历
 */
object JDCalendarUtil {

    /**
     * 写入日程：只要有一条写入成功即视为同步成功，调用 [onComplete]；一条都没有写入时调用 [onError]
     */
    fun insertCalendarAlarm(
        list: List<JDUnifyCalendarManager.JDCalendarAlarmItem>,
        onComplete: () -> Unit,
        onError: () -> Unit
    ) {
        val context = Utils.getApp()
        var success = false
        list.forEach {
            success = JDUnifyCalendarManager.insert(context, it) || success
        }
        if (success) onComplete() else onError()
    }

    /**
     * 日历提醒以通知展示，通知未开启时提示去系统设置开启
     */
    fun checkReminderModeAndShow(view: View) {
        if (NotificationUtil.areNotificationsEnabled()) {
            return
        }
        val context = view.context
        JDCenterDialogBuilder(context)
            .setTitle("提示")
            .setText("为保证您及时收到日程提醒，请去\"设置->通知\"开启一下吧！")
            .setConfirmBtn("设置") {
                it.dismiss()
                NotificationUtil.openNotificationSetting(context)
            }
            .build()
            .show()
    }
}
