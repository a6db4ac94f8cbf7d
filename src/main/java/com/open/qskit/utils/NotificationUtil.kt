/*
 * Asks NotificationManagerCompat whether the app may post notifications, and opens the matching
 * system settings screen. On Android O and later that screen is the app's notification settings,
 * with the app details screen as a fallback when starting the first one throws.
 */
package com.open.qskit.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.Utils

object NotificationUtil {

    fun areNotificationsEnabled(): Boolean {
        // Uses the application context from Utils, so callers pass no context.
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
    }

    /**
     * Opens the system's notification settings of this app (the app details before Android O).
     */
    fun openNotificationSetting(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
        }
        // NEW_TASK lets context be a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // This second start has no catch of its own; anything it throws propagates to the
            // caller.
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
