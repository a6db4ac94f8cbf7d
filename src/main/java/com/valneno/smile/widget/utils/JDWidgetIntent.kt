package com.valneno.smile.widget.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.Utils

/**
 * What a widget tap starts: an app link (valneno:///path) opened in the app, or the login page.
 */
object JDWidgetIntent {

    private const val CHANNEL_ID = "jd_widget"

    fun startUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startLogin(context: Context) {
        startUri(context, Uri.parse("valneno:///sign_in?jdxl_utm_source=widget"))
    }

    /**
     * A notification for hints a widget can't show itself (e.g. a permission to grant).
     */
    fun showNotification(text: String) {
        val context = Utils.getApp()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "小组件", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(CHANNEL_ID.hashCode(), notification)
    }
}
