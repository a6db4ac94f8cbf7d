/*
 * Keeps the app in the foreground during a hotline call by posting an ongoing notification as soon
 * as the service is created. The service cannot be bound, so it is only used through start calls.
 * Tapping the notification opens JDListenCallActivity.
 */
package com.valneno.smileback.user.listen.call

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.AppUtils
import com.valneno.smileback.R

class JDListenCallService : Service() {

    /**
     * Returning null refuses every bind request.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        setForeground()
    }

    // 前台显示
    private fun setForeground() {
        val channelId = "ListenCall"
        val channelName = "热线"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 及以上需要先创建通知渠道
            val notificationManager = ContextCompat.getSystemService(
                this,
                NotificationManager::class.java
            )
            // Creating a channel that already exists with this id changes nothing, so running this
            // on each service creation adds no duplicate channel.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager?.createNotificationChannel(channel)
        }
        // 点击通知打开通话页面
        val notificationIntent = Intent(this, JDListenCallActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated starts reuse one PendingIntent
        // and refresh its intent data.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(AppUtils.getAppName())
            .setContentText("热线通话中")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .build()
        // Reposting with the same id replaces the existing notification instead of adding a second
        // one.
        startForeground(101, notification)
    }
}
