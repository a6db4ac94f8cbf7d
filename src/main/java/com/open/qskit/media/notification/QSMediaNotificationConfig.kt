/*
 * Holds the notification id, small icon, activity opened on tap, and optional detail activity.
 */
package com.open.qskit.media.notification

import android.app.Activity

data class QSMediaNotificationConfig(
    val notificationId: Int,
    val notificationSmallIconId: Int,
    val contentIntentActivity: Class<out Activity>,
    val detailActivity: Class<out Activity>? = null
)
