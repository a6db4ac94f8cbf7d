/*
 * Holds the notification id and small icon resource for download notifications.
 */
package com.open.qskit.media.download

data class QSMediaDownloadNotificationConfig(
    val notificationId:Int,
    val notificationSmallIconId:Int
)
