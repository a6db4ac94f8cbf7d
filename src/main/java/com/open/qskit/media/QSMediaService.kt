/*
 * The service creates the session in onCreate, publishes its token and registers a QSMedia
 * listener. Every player event runs update, which pushes playback state and metadata and posts the
 * notification. While playing or buffering, the service is started and kept in the foreground;
 * when paused, it leaves the foreground but the notification stays. The notification's buttons
 * send intents back to onStartCommand. When the player stops, the notification is removed and the
 * service stops itself; onDestroy unregisters the listener and releases the session.
 */
package com.open.qskit.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import com.open.qskit.media.player.QSPlayStatus
import com.open.qskit.media.player.QSPlayerListener

/**
 * The media session of QSMedia's player, which QSMediaBrowserHelper connects to while something
 * plays: system media controls drive the player, and a notification with its controls keeps
 * playback in the foreground.
 */
class QSMediaService : MediaBrowserServiceCompat() {

    /**
     * Created in onCreate and released in onDestroy.
     */
    private lateinit var session: MediaSessionCompat
    /**
     * True while startForeground is in effect. It also makes sure the service is started only once
     * per playing stretch.
     */
    private var foreground = false

    /**
     * Each system control is forwarded unchanged to QSMedia.
     */
    private val sessionCallback = object : MediaSessionCompat.Callback() {
        override fun onPlay() = QSMedia.play()
        override fun onPause() = QSMedia.pause()
        override fun onStop() = QSMedia.stop()
        override fun onSkipToNext() = QSMedia.next()
        override fun onSkipToPrevious() = QSMedia.previous()
        override fun onFastForward() = QSMedia.forward()
        override fun onRewind() = QSMedia.rewind()
        override fun onSeekTo(pos: Long) = QSMedia.seek(pos)
    }

    private val playerListener = object : QSPlayerListener {
        override fun onPlayerStatusChanged() = update()
        override fun onPlayerItemChanged() = update()
        override fun onPlayerRateChanged(value: Float) = update()
        // The stopped state is published first, then the notification is removed and the service
        // ends.
        override fun onPlayerStop() {
            updateState()
            stopForegroundNotification(true)
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        session = MediaSessionCompat(this, TAG)
        session.setCallback(sessionCallback)
        session.isActive = true
        // Browser clients can connect only after the token is set.
        sessionToken = session.sessionToken
        // Channels exist only from Android O; low importance posts the notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(this).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.qs_media_notification_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        QSMedia.addListener(playerListener)
        update()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action does nothing; the known actions come from the
        // notification's PendingIntents.
        when (intent?.action) {
            ACTION_TOGGLE -> QSMedia.toggle()
            ACTION_NEXT -> QSMedia.next()
            ACTION_PREVIOUS -> QSMedia.previous()
            ACTION_STOP -> QSMedia.stop()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        QSMedia.removeListener(playerListener)
        session.isActive = false
        session.release()
        super.onDestroy()
    }

    /**
     * Every client gets the same root, whose children are listed by onLoadChildren.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        return BrowserRoot(ROOT_ID, null)
    }

    /**
     * The root's children are the items of the current list.
     */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        val items = QSMedia.currentList.orEmpty().map {
            val description = MediaDescriptionCompat.Builder()
                .setMediaId(it.id)
                .setTitle(it.title)
                .setSubtitle(it.sub)
                .build()
            MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        }
        // Any parent id other than the root gets an empty list.
        result.sendResult(if (parentId == ROOT_ID) items.toMutableList() else mutableListOf())
    }

    private fun update() {
        updateState()
        val item = QSMedia.currentItem
        session.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item?.id)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, item?.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, item?.sub)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, QSMedia.currentDuration)
                .build()
        )
        // Metadata is cleared when there is no item, but a notification is built only when there
        // is one.
        if (item == null) return
        val notification = buildNotification()
        if (QSMedia.isPlayingOrBuffering()) {
            if (!foreground) {
                // Started as well as bound, so playback goes on when the browser disconnects.
                ContextCompat.startForegroundService(this, Intent(this, QSMediaService::class.java))
                foreground = true
            }
            // This is called on every update while playing, so the shown notification is refreshed
            // each time.
            startForeground(QSMedia.config.notificationId, notification)
        } else {
            // The notification is kept while leaving the foreground, then re-posted so it shows
            // the play button.
            stopForegroundNotification(false)
            NotificationManagerCompat.from(this).notify(QSMedia.config.notificationId, notification)
        }
    }

    private fun updateState() {
        val state = when (QSMedia.playStatus) {
            QSPlayStatus.Play -> PlaybackStateCompat.STATE_PLAYING
            QSPlayStatus.Buffer -> PlaybackStateCompat.STATE_BUFFERING
            QSPlayStatus.Pause -> PlaybackStateCompat.STATE_PAUSED
            QSPlayStatus.None -> PlaybackStateCompat.STATE_STOPPED
        }
        // The same actions are always advertised, whatever the current state.
        session.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or
                        PlaybackStateCompat.ACTION_SEEK_TO
                )
                .setState(state, QSMedia.currentProgress, QSMedia.rate)
                .build()
        )
    }

    private fun stopForegroundNotification(remove: Boolean) {
        if (foreground) {
            // With remove false, the notification stays visible after leaving the foreground.
            stopForeground(remove)
            foreground = false
        } else if (remove) {
            // Not in the foreground, so the posted notification is cancelled directly.
            NotificationManagerCompat.from(this).cancel(QSMedia.config.notificationId)
        }
    }

    private fun buildNotification(): Notification {
        val item = QSMedia.currentItem
        val config = QSMedia.config
        val playing = QSMedia.isPlayingOrBuffering()
        // Tapping opens detailActivity when it is set, otherwise contentIntentActivity.
        val contentIntent = PendingIntent.getActivity(
            this, 0, Intent(this, config.detailActivity ?: config.contentIntentActivity),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The three actions are added in the order previous, toggle, next; those are indexes 0, 1
        // and 2 in the compact view. Swiping the notification away sends the stop action.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(config.notificationSmallIconId)
            .setContentTitle(item?.title)
            .setContentText(item?.sub)
            .setContentIntent(contentIntent)
            .setDeleteIntent(action(ACTION_STOP))
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(android.R.drawable.ic_media_previous, "上一个", action(ACTION_PREVIOUS))
            .addAction(
                if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
                if (playing) "暂停" else "播放", action(ACTION_TOGGLE)
            )
            .addAction(android.R.drawable.ic_media_next, "下一个", action(ACTION_NEXT))
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(session.sessionToken)
                    .setShowActionsInCompactView(0, 1, 2)
            )
            .build()
    }

    private fun action(action: String): PendingIntent {
        val intent = Intent(this, QSMediaService::class.java).setAction(action)
        // The request code is taken from the action, so each action keeps its own PendingIntent.
        return PendingIntent.getService(this, action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        private const val TAG = "QSMediaService"
        private const val ROOT_ID = "qs_media_root"
        private const val CHANNEL_ID = "qs_media_play"
        private const val ACTION_TOGGLE = "qs.media.action.TOGGLE"
        private const val ACTION_NEXT = "qs.media.action.NEXT"
        private const val ACTION_PREVIOUS = "qs.media.action.PREVIOUS"
        private const val ACTION_STOP = "qs.media.action.STOP"
    }
}
