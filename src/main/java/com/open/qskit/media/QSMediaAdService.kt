/*
 * Keeps a notification for the shared QSMediaAdPlayer up as a foreground service and follows the
 * player's state. onCreate subscribes to the player and to a private control broadcast, then goes
 * foreground at once. Player callbacks then switch the service between foreground (playing or
 * buffering), a plainly posted notification (paused) and full shutdown (stopped). Cover art loads
 * asynchronously: a default icon shows first, and the notification is reposted when the image
 * arrives. The bitmap and cover fields cache the last loaded image and its URL, so later rebuilds
 * can skip the reload.
 */
package com.open.qskit.media

import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.view.KeyEvent
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.open.qskit.extension.task
import com.open.qskit.extension.toThumbnailImageUrl
import com.open.qskit.media.notification.QSMediaAdPlayNotificationManager
import com.open.qskit.media.player.QSMediaAdPlayer
import com.open.qskit.media.player.QSPlayerListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class QSMediaAdService : Service(),QSPlayerListener {

    companion object {
        private val TAG=QSMediaAdService::class.java.name
        const val ACTION_NOTIFICATION_CONTROL ="action.media.ad.NOTIFICATION_CONTROL"
        const val KEY_NOTIFICATION_VALUE="key_notification_value"
    }
    private val player : QSMediaAdPlayer = QSMediaAdPlayer.player
    private val notificationManager=QSMediaAdPlayNotificationManager()

    private var disposable:Disposable?=null


    /**
     * Maps the key code in KEY_NOTIFICATION_VALUE to a player command. Any other value does
     * nothing, including the default 0 when the extra is missing.
     */
    private val receiver=object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action){
                ACTION_NOTIFICATION_CONTROL->{
                    when(intent.getIntExtra(KEY_NOTIFICATION_VALUE,0)){
                        KeyEvent.KEYCODE_MEDIA_PLAY-> player.play()
                        KeyEvent.KEYCODE_MEDIA_PAUSE-> player.pause()
                        KeyEvent.KEYCODE_MEDIA_STOP-> player.stop()
                    }
                }
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        player.addListener(this)
        // From API 33 the receiver is not exported, so only this app's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, IntentFilter(ACTION_NOTIFICATION_CONTROL), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, IntentFilter(ACTION_NOTIFICATION_CONTROL))
        }
        moveServiceToStartedState()

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        player.removeListener(this)
        unregisterReceiver(receiver)
        // Disposing the pending cover stream means a late image is not posted after the service is
        // gone.
        disposable?.dispose()
    }

    override fun onPlayerStatusChanged() {
        super.onPlayerStatusChanged()
        // Playing or buffering re-enters the foreground, which also refreshes the notification.
        // Otherwise the service leaves the foreground but keeps its notification and updates it.
        when(player.isPlayingOrBuffering){
            true-> moveServiceToStartedState()
            false-> updateNotificationForPause()
        }
    }

    override fun onPlayerStop() {
        super.onPlayerStop()
        moveServiceOutOfStartedState()
    }

    private var bitmap : Bitmap?=null
    private var cover : String?=null

    private fun moveServiceToStartedState() {
        val builder = getNotification()
        startForeground(QSMedia.config.notificationId, builder)
    }

    private fun updateNotificationForPause() {
        // stopForeground(false) drops foreground status but keeps the notification. notify then
        // replaces it under the same id.
        stopForeground(false)
        val builder = getNotification()
        notificationManager.notificationManager.notify(QSMedia.config.notificationId, builder)
    }

    private fun getNotification(): Notification {
        val title = player.item?.title
        val cover = player.item?.cover
        // The local cover shadows the field, so this.cover is the URL of the last image that
        // actually loaded. A reload starts when nothing is cached or the URL differs. For example,
        // switching from item A to item B shows the default icon first, then B's cover.
        if (bitmap == null || cover != this.cover) {
            //封面获取
            val default=BitmapFactory.decodeResource(resources, QSMedia.config.notificationSmallIconId)
            bitmap=default
            updateNotificationBitmap(cover, false, title)
        }
        return notificationManager.getNotification(false, player.isPlayingOrBuffering, title, bitmap)
    }

    private fun updateNotificationBitmap(url: String?, next: Boolean, title: String?) {
        // A null or blank URL starts no load, so the default icon stays.
        if (url.isNullOrBlank()) return

        // Only one load is live at a time. Disposing the previous stream makes its emitter drop a
        // late result, so that result is never posted.
        disposable?.dispose()
        disposable= Observable.create<Bitmap> { t->
            val size = SizeUtils.dp2px(60F)
            Glide.with(this)
                    .asBitmap()
                    .load(url.toThumbnailImageUrl(50))
                    .addListener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean = false

                        // On success the image is emitted and cached together with its URL.
                        // Returning false lets Glide continue its normal handling.
                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            if (resource == null ) {
                                t.onError(RuntimeException("not exist bitmap"))
                            } else {
                                t.onNext(resource)
                                //cache bitmap and cover
                                bitmap = resource
                                cover = url
                            }
                            return false
                        }
                    })
                    .submit(size, size)

        }.task {
            val notification = notificationManager.getNotification(next, player.isPlayingOrBuffering, title, it)
            notificationManager.notificationManager.notify( QSMedia.config.notificationId, notification)
        }
    }

    /**
     * Cancels any cover load, leaves the foreground and removes its notification, then stops the
     * service. The id is cancelled as well, because while paused the notification was posted only
     * through notify.
     */
    private fun moveServiceOutOfStartedState() {
        disposable?.dispose()
        stopForeground(true)
        stopSelf()
        notificationManager.notificationManager.cancel(QSMedia.config.notificationId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
