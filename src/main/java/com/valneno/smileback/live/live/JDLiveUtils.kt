/*
 * Provides stateless helpers for live rooms. The status predicates test integer codes 1 to 5, and
 * null matches none of them. The formatters turn viewer counts and prices into display strings,
 * and a check prompts the user to turn notifications on.
 */
package com.valneno.smileback.live.live

import android.content.Context
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.open.qskit.utils.NotificationUtil
import java.text.DecimalFormat

object JDLiveUtils {

    /**
     * The live and finished statuses checked by isLiving and isFinished.
     */
    const val STATUS_FINISHED = 4
    const val STATUS_LIVING = 3

    /**
     * 未开课 [status] 1 未开始 2 直播预告
     */
    fun isNotStart(status: Int?): Boolean {
        return status == 1 || status == 2
    }

    /**
     * 开课中 [status] 3 直播中
     */
    fun isLiving(status: Int?): Boolean {
        return status == STATUS_LIVING
    }

    /**
     * 已结束 [status] 4 直播结束
     */
    fun isFinished(status: Int?): Boolean {
        return status == STATUS_FINISHED
    }

    /**
     * 已超时 [status] 5
     */
    fun isTimeOut(status: Int?): Boolean {
        return status == 5
    }

    fun formatPersonCount(count: Long?): String? {
        if (count == null) return null
        return when {
            // Anything over 9,990,000 is capped at 999w. Counts from 10,001 up are divided by
            // 10,000 and shown with at most one decimal, so 15,000 gives 1.5w, while 10,000 itself
            // prints as 10000.
            count > 9990000L -> {
                "999w"
            }
            count > 10000L -> {
                val decimalFormat = DecimalFormat("#.#")
                "${decimalFormat.format(count / (10000.0))}w"
            }
            else -> {
                count.toString()
            }
        }
    }

    fun formatPrice(price: Long?): String {
        if (price == null) return ""
        val decimalFormat = DecimalFormat("¥#.##")
        // Divides by 100 and drops trailing zeros: 1999 gives ¥19.99, 1050 gives ¥10.5 and 2000
        // gives ¥20.
        return decimalFormat.format(price / (100.0))
    }

    fun checkShowNotificationSetting(context: Context) {
        // The dialog appears only when notifications are off. It is built non-cancelable, and its
        // confirm button dismisses it before opening the system notification settings.
        if (!NotificationUtil.areNotificationsEnabled()) {
            JDCenterDialogBuilder(context)
                .setCancelAble(false)
                .setTitle("提示")
                .setText("为保证您及时收到开播提醒， " +
                        "请去\"设置->通知->简单心理\"" +
                        "开启一下吧！")
                .setConfirmBtn("设置") {
                    it.dismiss()
                    NotificationUtil.openNotificationSetting(context)
                }
                .build()
                .show()
        }
    }
}
