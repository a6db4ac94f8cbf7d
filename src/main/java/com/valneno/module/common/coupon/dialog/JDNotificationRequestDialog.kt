/*
 * Shows a center dialog asking the user to turn on notifications, but only when notifications are
 * currently disabled for the app. Confirm opens the app's system details settings screen. The
 * class holds no state.
 */
package com.valneno.module.common.coupon.dialog

import android.content.Context

import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NotificationUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType

/**
 * 通知权限授权弹窗
 */
class JDNotificationRequestDialog {

    fun judgeShowRequestDialog(context: Context) {
        // When notifications are already enabled, nothing is shown.
        if (NotificationUtils.areNotificationsEnabled().not()) {
            JDCenterDialogBuilder(context)
                .setType(JDCenterDialogType.TITLE_TEXT)
                .setTitle("开启通知权限")
                .setText("简单心理需要使用通知权限，为你推送日程等重要提醒。")
                .setCancelBtn("取消") {
                    it.dismiss()
                }
                .setConfirmBtn("去开启") {
                    // The true flag asks for a new-task intent, so startActivity works even if
                    // context is not an Activity. The dialog closes after launching.
                    val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(context.packageName, true)
                    context.startActivity(intent)
                    it.dismiss()
                }
                .build()
                .show()
        }
    }
}
