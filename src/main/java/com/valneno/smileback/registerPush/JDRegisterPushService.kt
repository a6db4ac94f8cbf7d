/*
 * Runs as a started service that waits 300 seconds and then posts one notification, unless a login
 * happens first. onCreate makes sure the notification channel exists, registers the service as a
 * user-change listener and starts a one-second ticker that is limited to 300 ticks. Completion of
 * the ticker posts the notification. Posting the notification, a timer error or a login each call
 * stopSelf. onDestroy unregisters the listener and disposes the ticker, so the notification is not
 * posted once the service has been stopped.
 */
package com.valneno.smileback.registerPush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.launch.JDLaunchActivity
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class JDRegisterPushService : Service(), JDUserChangedListener {

    /**
     * Captured in onSubscribe so onDestroy can cancel the pending timer.
     */
    private var disposable: Disposable? = null
    /**
     * Using a fixed id means a later post replaces this notification instead of adding a second
     * one.
     */
    private val notificationID = 666666
    /**
     * The builder and createNotificationChannel must use the same id, or the notification goes to
     * a channel that was never created.
     */
    private val notificationChannelId = "registerPushId"

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        JDUserHelper.get.addUserChangedListener(this)
        // Show the notification after 300 seconds unless the service is stopped first
        Observable.interval(1, TimeUnit.SECONDS)
            .take(300)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(t: Long) {

                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // If the timer fails, the service stops without posting anything.
                override fun onError(e: Throwable) {
                    stopSelf()
                }

                override fun onComplete() {
                    showNotification()
                }

            })
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        // This runs on every user change, but only a logged-in state stops the service. A logout
        // leaves the timer running.
        if (JDUserHelper.get.isLogin()) {
            stopSelf()
        }
    }

    override fun onDestroy() {
        JDUserHelper.get.removeUserChangedListener(this)
        // Disposing stops the ticker before it completes, so onComplete and showNotification never
        // run.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The service is only started, never bound.
        return null
    }

    private fun showNotification() {
        val notification = NotificationCompat.Builder(baseContext, notificationChannelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setTicker("送你520元暖心大礼包，快来开启自我探索成长之路吧~")
            .setWhen(System.currentTimeMillis())
            .setContentTitle("520元见面礼请你收下~")
            .setContentText("送你520元暖心大礼包，快来开启自我探索成长之路吧~")
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    baseContext.resources,
                    R.mipmap.ic_launcher
                )
            )
            .setAutoCancel(true)

        val intent = Intent(baseContext, JDLaunchActivity::class.java)
        // The in-app path and its source query travel as the intent's data.
        intent.data = Uri.parse("/activity/newhand?jdxl_utm_source=push")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent, with request code 0, and
        // updates its extras.
        val pendingIntent = PendingIntent.getActivity(
            baseContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        notification.setContentIntent(pendingIntent)
        NotificationManagerCompat.from(baseContext).notify(notificationID, notification.build())
        // Stopping here triggers onDestroy, which unregisters the listener.
        stopSelf()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26. On older versions the builder's channel id
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(baseContext)
            // The check keeps an existing channel from being created again.
            if (null == notificationManager.getNotificationChannel(notificationChannelId)) {
                val notificationChannel = NotificationChannel(
                    notificationChannelId,
                    "注册推荐",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                // The vibration pattern waits 0 ms, vibrates for 200 ms, pauses for 200 ms and
                // then vibrates for 200 ms.
                notificationChannel.vibrationPattern = longArrayOf(0, 200, 200, 200)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

}
