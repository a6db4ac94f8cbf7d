/*
 * Runs a foreground service whose notification tracks the download at the head of
 * QSMediaDownloadHelper.downloadingList. On create it picks that item and listens to it for Realm
 * changes. It also registers as a download listener and posts the notification. Each Realm change
 * during a download redraws the progress. Each change to the downloading list either switches to
 * the new head item or stops the service once the list is empty. On destroy it removes both
 * listeners and the foreground notification.
 */
package com.open.qskit.media.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat

import com.open.qskit.media.R
import com.open.qskit.media.player.QSMediaItem

import io.realm.RealmChangeListener

/**
 * 媒体下载服务
 */
class QSMediaDownloadService : Service(), RealmChangeListener<QSMediaItem>, QSMediaDownloadListener {

    private var item: QSMediaItem? = null

    override fun onCreate() {
        super.onCreate()
        // The item is chosen and the channel created before the first notification, so it shows
        // the title and progress and, on API 26+, posts to a channel that exists.
        changeMediaItem()
        createChannel()
        updateNotification()
        QSMediaDownloadHelper.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        item?.removeAllChangeListeners()
        QSMediaDownloadHelper.removeListener(this)
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onChange(t: QSMediaItem) {
        if (t.isDownloading()) {
            updateNotification()
        }
    }

    override fun onDownloadingChanged() {
        if (QSMediaDownloadHelper.downloadingList.isEmpty()) {
            stopSelf()
        } else {
            changeMediaItem()
            updateNotification()
        }
    }

    private fun changeMediaItem() {
        item?.removeAllChangeListeners()
        val src = QSMediaDownloadHelper.downloadingList.getOrNull(0)?.first
        // When no item is found, the field keeps the previous item, whose change listeners were
        // already removed above.
        val item = QSMediaItem.getBySrc(src).getOrNull(0)
        if (item != null) {
            item.addChangeListener(this)
            this.item = item
        }
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManagerCompat = NotificationManagerCompat.from(this)
            val downloadChannel = notificationManagerCompat.getNotificationChannel(CHANNEL_ID_DOWNLOAD)
            if (downloadChannel == null) {
                val channelName = getString(R.string.qs_media_notification_channel_name)
                notificationManagerCompat.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID_DOWNLOAD, channelName, NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
    }

    private fun updateNotification() {
        val notification = buildNotification()
        // Calling startForeground again with the same id replaces the shown notification, so this
        // one call serves both the first post and every update.
        startForeground(QSMediaDownloadHelper.config.notificationId, notification)
    }

    private fun buildNotification(): Notification {
        val builder = NotificationCompat.Builder(this, CHANNEL_ID_DOWNLOAD)
            .setSmallIcon(QSMediaDownloadHelper.config.notificationSmallIconId)
            .setContentIntent(createContentIntent())
            .setContentTitle("正在下载")

        val itemX = item
        if (itemX != null) {
            builder.setContentTitle("正在下载: ${itemX.title}")
            // The bar uses size as its maximum and progress as its current value, both cut to Int;
            // for example size 5000 and progress 1250 fill a quarter.
            builder.setProgress(itemX.size.toInt(), itemX.progress.toInt(), false)
        }
        return builder.build()
    }

    private fun createContentIntent(): PendingIntent {
        val intent = Intent(this, QSMediaDownloadHelper.config.contentIntentActivity)
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
        return PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        private const val CHANNEL_ID_DOWNLOAD = "qs_media_download_channel"
        private const val REQUEST_CODE = 502
    }

}
