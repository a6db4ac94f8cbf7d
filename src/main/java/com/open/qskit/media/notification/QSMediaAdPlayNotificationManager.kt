/*
 * Builds the custom notification of the ad player. Creating the manager makes sure the
 * low-importance channel exists on Android O and later. getNotification fills a RemoteViews layout
 * from the title, cover and play state, wires its buttons to broadcast PendingIntents made by
 * control, and opens the configured activity on a tap. It builds a fresh notification on each
 * call, so a change of play state or title needs a new call.
 */
package com.open.qskit.media.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.Utils
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaAdService
import com.open.qskit.media.R

/**
 * The notification of the ad/short-audio player (QSMediaAdService): cover, title, play/pause and
 * close buttons that send QSMediaAdService.ACTION_NOTIFICATION_CONTROL broadcasts.
 */
class QSMediaAdPlayNotificationManager {

    val notificationManager: NotificationManager =
        Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Channels exist only from API 26; the lookup skips creation when the channel is already
        // registered, e.g. by an earlier instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(CHANNEL_ID) == null
        ) {
            val name = Utils.getApp().getString(R.string.qs_media_notification_channel_name)
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    /**
     * showNext shows the next button; playing shows pause instead of play.
     */
    fun getNotification(showNext: Boolean, playing: Boolean, title: String?, cover: Bitmap?): Notification {
        val context = Utils.getApp()
        val views = RemoteViews(context.packageName, R.layout.qs_media_notification)
        views.setTextViewText(R.id.qs_media_notification_title, title)
        if (cover != null) {
            views.setImageViewBitmap(R.id.qs_media_notification_cover, cover)
        }
        // The button shows the action it performs: while playing it shows pause and sends
        // KEYCODE_MEDIA_PAUSE, while paused it shows play and sends KEYCODE_MEDIA_PLAY.
        views.setImageViewResource(
            R.id.qs_media_notification_play,
            if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
        views.setOnClickPendingIntent(
            R.id.qs_media_notification_play,
            control(context, if (playing) KeyEvent.KEYCODE_MEDIA_PAUSE else KeyEvent.KEYCODE_MEDIA_PLAY)
        )
        views.setOnClickPendingIntent(R.id.qs_media_notification_close, control(context, KeyEvent.KEYCODE_MEDIA_STOP))
        views.setViewVisibility(R.id.qs_media_notification_next, if (showNext) View.VISIBLE else View.GONE)
        // The previous button is hidden in every state; only next depends on showNext.
        views.setViewVisibility(R.id.qs_media_notification_previous, View.GONE)

        val config = QSMedia.config
        // Request code 0 with FLAG_UPDATE_CURRENT makes every built notification share one content
        // PendingIntent, updated to the current activity class.
        val contentIntent = PendingIntent.getActivity(
            context, 0, Intent(context, config.contentIntentActivity),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // setOnlyAlertOnce keeps rebuilt notifications silent, and being ongoing only while
        // playing lets the user dismiss it once paused.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(config.notificationSmallIconId)
            .setCustomContentView(views)
            .setContentIntent(contentIntent)
            .setOnlyAlertOnce(true)
            .setOngoing(playing)
            .build()
    }

    private fun control(context: Context, keyCode: Int): PendingIntent {
        val intent = Intent(QSMediaAdService.ACTION_NOTIFICATION_CONTROL)
        // Limiting the broadcast to the app's own package means only receivers inside the app get
        // the control key codes.
        intent.setPackage(context.packageName)
        intent.putExtra(QSMediaAdService.KEY_NOTIFICATION_VALUE, keyCode)
        // The key code is the request code, so the buttons keep their own extras.
        return PendingIntent.getBroadcast(
            context, keyCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        private const val CHANNEL_ID = "qs_media_ad_play"
    }
}
