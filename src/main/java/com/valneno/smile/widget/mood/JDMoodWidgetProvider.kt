/*
 * Drives a home-screen widget whose tap opens the mood page, or the login screen for a signed-out
 * user. A tap does not start an activity directly. onUpdate and onReceive both attach a broadcast
 * PendingIntent that carries MOOD_ACTION back to this provider. onReceive then chooses the
 * destination when that broadcast arrives. onEnabled posts an extra notification only on
 * HarmonyOS.
 */
package com.valneno.smile.widget.mood

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import com.valneno.module.widget.R
import com.valneno.smile.widget.utils.JDOsUtils
import com.valneno.smile.widget.utils.JDWidgetIntent
import com.valneno.smileback.user.token.JDUserHelper

class JDMoodWidgetProvider : AppWidgetProvider() {

    companion object {
        const val MOOD_ACTION = "com.valneno.smile.MOOD"
    }

    /**
     * Binds the tap target for the given widget ids. Request code 0 with an identical intent
     * resolves to the same PendingIntent on every call.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val intent = Intent().apply {
            setClass(context, JDMoodWidgetProvider::class.java)
            action = MOOD_ACTION
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // Android 12 and later require an explicit mutability flag. Older versions instead replace
        // the extras of the existing PendingIntent.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_MUTABLE
            )
            else PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        val views = RemoteViews(context.packageName, R.layout.jd_widget_mood_small).apply {
            setOnClickPendingIntent(R.id.layoutMood, pendingIntent)
        }
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    /**
     * Runs for every broadcast, including system update broadcasts that super forwards to
     * onUpdate. The click binding is therefore rebuilt on each call before the action is checked.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Remember the received action before the intent is reused for the click PendingIntent
        val receivedAction = intent.action
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Targeting the component name applies the rebuilt views to every instance of this widget,
        // not just specific ids.
        val name = ComponentName(context, JDMoodWidgetProvider::class.java)
        val views = RemoteViews(context?.packageName, R.layout.jd_widget_mood_small)
        intent.setClass(context, JDMoodWidgetProvider::class.java)
        intent.action = MOOD_ACTION
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_MUTABLE
            )
            else PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        views.setOnClickPendingIntent(R.id.layoutMood, pendingIntent)
        appWidgetManager.updateAppWidget(name, views)
        // Only the tap broadcast leads anywhere; any other action gets only the rebinding above.
        when (receivedAction) {
            MOOD_ACTION -> {
                // A signed-out user is sent to login instead of the deep link.
                if (JDUserHelper.isLogin()) {
                    val url =
                        "valneno:///mood?jdxl_utm_source=widget&jdxl_utm_medium=mood_widget"
                    JDWidgetIntent.startUri(context, Uri.parse(url))
                } else {
                    JDWidgetIntent.startLogin(context)
                }
            }
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Called when the first instance of this widget is placed. On HarmonyOS it posts a
     * notification asking the user to allow background pop-ups.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        if (JDOsUtils.isHarmonyOs()) {
            JDWidgetIntent.showNotification("请检查打开后台弹窗权限，以确保您可以正常使用小组件")
        }
    }


    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }
}
