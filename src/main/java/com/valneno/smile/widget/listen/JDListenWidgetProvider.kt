/*
 * Drives the listen home-screen widget, which shows one of four panels: a login prompt, an empty
 * image, a panel with remaining uses, or an exhausted panel. onEnabled schedules
 * JDListenWidgetWorker as unique periodic work. The worker fetches data, caches it as JSON in
 * JDWidgetSp.listenData and calls updateWidgets, which picks the panel from the login state and
 * that data. Taps on any panel come back as broadcasts to this same provider, and onReceive turns
 * them into a login screen or a deep link, then redraws from the cache. onDisabled cancels the
 * work and clears the cache, so a widget added later starts without stale data.
 */
package com.valneno.smile.widget.listen

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.GsonUtils
import com.valneno.module.widget.R
import com.valneno.smile.widget.listen.model.JDListenWidgetBean
import com.valneno.smile.widget.utils.JDOsUtils
import com.valneno.smile.widget.utils.JDWidgetEnableUtils
import com.valneno.smile.widget.utils.JDWidgetIntent
import com.valneno.smile.widget.utils.JDWidgetSp
import com.valneno.smileback.user.token.JDUserHelper
import java.util.concurrent.TimeUnit

// 倾听
class JDListenWidgetProvider : AppWidgetProvider() {

    /**
     * The two actions are broadcasts the widget sends back to this provider. LISTEN_WORK is the
     * unique work name that both onEnabled and onDisabled use to reach the same job.
     */
    companion object {
        const val ACTION_LOGIN_LISTEN = "com.valneno.smile.ACTION_LOGIN_LISTEN"
        const val ACTION_LISTEN = "com.valneno.smile.ACTION_LISTEN"
        const val LISTEN_WORK = "LISTEN_WORK"

    }

    /**
     * super.onReceive runs first, so for system widget broadcasts onUpdate has already reset the
     * views before the cached redraw below. The click actions are then handled on every call.
     * ACTION_LISTEN opens the hotline URI only when JDUserHelper.isLogin() is true and otherwise
     * falls back to login. ACTION_LOGIN_LISTEN always goes to login.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == ACTION_LISTEN) {
            if (JDUserHelper.isLogin()) {
                val uri =
                    Uri.parse("valneno:///hotline?jdxl_utm_source=widget&jdxl_utm_medium=hotline_widget")
                JDWidgetIntent.startUri(context, uri)
            } else {
                JDWidgetIntent.startLogin(context)
            }
        } else if (intent.action == ACTION_LOGIN_LISTEN) {
            JDWidgetIntent.startLogin(context)
        }
        // Any broadcast, click or system, redraws from the cached JSON. With no cache, the views
        // keep whatever onUpdate or an earlier draw left.
        if (!JDWidgetSp.listenData.isNullOrEmpty()) {
            updateWidgets(
                context,
                GsonUtils.fromJson(JDWidgetSp.listenData, JDListenWidgetBean::class.java)
            )
        }
    }

    /**
     * Only wires click targets; panel visibility stays at the layout defaults until updateWidgets
     * runs. updateAppWidget replaces the whole RemoteViews, which is why updateWidgets has to
     * rebuild these same click bindings.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val views = RemoteViews(context.packageName, R.layout.jd_widget_listen_provider)
        val listenIntent = Intent()
        listenIntent.setClass(context, JDListenWidgetProvider::class.java)
        listenIntent.action = ACTION_LOGIN_LISTEN
        listenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val listenIntentPending: PendingIntent
        // From Android 12 (API 31), a PendingIntent must declare its mutability, so FLAG_MUTABLE
        // is passed there; older versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listenIntentPending = PendingIntent.getBroadcast(
                context, 0, listenIntent, PendingIntent.FLAG_MUTABLE
            )
        } else {
            listenIntentPending = PendingIntent.getBroadcast(
                context, 0, listenIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        views.setOnClickPendingIntent(R.id.layoutListenLogin, listenIntentPending)
        // Both PendingIntents use request code 0, but their actions differ, so the system keeps
        // them apart instead of merging them.
        val intentEmpty = Intent()
        intentEmpty.setClass(context, JDListenWidgetProvider::class.java)
        intentEmpty.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intentEmpty.action = ACTION_LISTEN
        val pendingIntentEmpty: PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentEmpty = PendingIntent.getBroadcast(
                context, 0, intentEmpty, PendingIntent.FLAG_MUTABLE
            )
        } else {
            pendingIntentEmpty = PendingIntent.getBroadcast(
                context, 0, intentEmpty, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // The empty, exhausted and data panels all share the ACTION_LISTEN broadcast; only the
        // login panel uses ACTION_LOGIN_LISTEN.
        views.setOnClickPendingIntent(R.id.imgListenEmpty, pendingIntentEmpty)
        views.setOnClickPendingIntent(R.id.layoutListenEnd, pendingIntentEmpty)
        views.setOnClickPendingIntent(R.id.layoutListenData, pendingIntentEmpty)
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // MIN_PERIODIC_INTERVAL_MILLIS is WorkManager's 15-minute floor, so the widget refreshes
        // at most that often, and only when a network connection is available.
        val request =
            PeriodicWorkRequest.Builder(
                JDListenWidgetWorker::class.java,
                PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS,
                TimeUnit.MILLISECONDS
            )
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()
        // KEEP leaves an already enqueued LISTEN_WORK in place, so onEnabled firing again does not
        // reset its schedule.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(LISTEN_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
        if (JDOsUtils.isHarmonyOs()) {
            JDWidgetIntent.showNotification(
                "请检查打开后台弹窗权限，" +
                        "以确保您可以正常使用小组件"
            )
        }
        // Sets the listenWidgetEnable flag in JDWidgetEnableUtils; onDisabled clears it again.
        JDWidgetEnableUtils.listenWidgetEnable = true
    }

    override fun onDisabled(context: Context) {
        // Cancels the job by the same unique name that onEnabled used to schedule it.
        WorkManager.getInstance(context)
            .cancelUniqueWork(LISTEN_WORK)
        // Clearing the cache stops onReceive from redrawing old data if the widget is added again.
        JDWidgetSp.listenData = null
        JDWidgetEnableUtils.listenWidgetEnable = false
    }

    // 页面数据
    fun updateWidgets(context: Context, data: JDListenWidgetBean?) {
        // 获取RemoteViews
        val views = RemoteViews(context.packageName, R.layout.jd_widget_listen_provider)
        val listenIntent = Intent()
        listenIntent.setClass(context, JDListenWidgetProvider::class.java)
        listenIntent.action = ACTION_LOGIN_LISTEN
        listenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val listenIntentPending: PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listenIntentPending = PendingIntent.getBroadcast(
                context, 0, listenIntent, PendingIntent.FLAG_MUTABLE
            )
        } else {
            listenIntentPending = PendingIntent.getBroadcast(
                context, 0, listenIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        views.setOnClickPendingIntent(R.id.layoutListenLogin, listenIntentPending)
        val intentEmpty = Intent()
        intentEmpty.setClass(context, JDListenWidgetProvider::class.java)
        intentEmpty.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intentEmpty.action = ACTION_LISTEN
        val pendingIntentEmpty: PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentEmpty = PendingIntent.getBroadcast(
                context, 0, intentEmpty, PendingIntent.FLAG_MUTABLE
            )
        } else {
            pendingIntentEmpty = PendingIntent.getBroadcast(
                context, 0, intentEmpty, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        views.setOnClickPendingIntent(R.id.imgListenEmpty, pendingIntentEmpty)
        views.setOnClickPendingIntent(R.id.layoutListenEnd, pendingIntentEmpty)
        views.setOnClickPendingIntent(R.id.layoutListenData, pendingIntentEmpty)
        // Exactly one panel is made visible on each path. Logged out always shows the login panel,
        // whatever the data. Logged in with null data shows the empty image. Logged in with data
        // goes to setViewData.
        if (data == null) {
            if (JDUserHelper.isLogin()) {
                views.setViewVisibility(R.id.imgListenEmpty, View.VISIBLE)
                views.setViewVisibility(R.id.layoutListenLogin, View.GONE)
                views.setViewVisibility(R.id.layoutListenData, View.GONE)
                views.setViewVisibility(R.id.layoutListenEnd, View.GONE)
            } else {
                views.setViewVisibility(R.id.layoutListenLogin, View.VISIBLE)
                views.setViewVisibility(R.id.imgListenEmpty, View.GONE)
                views.setViewVisibility(R.id.layoutListenData, View.GONE)
                views.setViewVisibility(R.id.layoutListenEnd, View.GONE)
            }
        } else {
            if (JDUserHelper.isLogin()) {
                setViewData(views, data)
            } else {
                views.setViewVisibility(R.id.layoutListenLogin, View.VISIBLE)
                views.setViewVisibility(R.id.imgListenEmpty, View.GONE)
                views.setViewVisibility(R.id.layoutListenData, View.GONE)
                views.setViewVisibility(R.id.layoutListenEnd, View.GONE)
            }
        }
        // 更新
        val widget = ComponentName(context, JDListenWidgetProvider::class.java)
        AppWidgetManager.getInstance(context).updateAppWidget(widget, views)
    }

    private fun setViewData(remoteViews: RemoteViews, data: JDListenWidgetBean) {
        // A null remainingCount counts as 0, and a null isServiceTime counts as false. For
        // example, remainingCount 3 with isServiceTime true shows the data panel with the start
        // icon and "剩余3次". Null or 0 remaining shows the exhausted panel.
        if ((data.remainingCount ?: 0) > 0) {
            // 有次数
            if (data.isServiceTime ?: false) {
                remoteViews.setViewVisibility(R.id.layoutListenData, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.layoutListenLogin, View.GONE)
                remoteViews.setViewVisibility(R.id.imgListenEmpty, View.GONE)
                remoteViews.setViewVisibility(R.id.layoutListenEnd, View.GONE)
                remoteViews.setImageViewResource(R.id.imgListenType, R.drawable.jd_widget_listen_start)
            } else {
                remoteViews.setViewVisibility(R.id.layoutListenData, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.layoutListenEnd, View.GONE)
                remoteViews.setViewVisibility(R.id.layoutListenLogin, View.GONE)
                remoteViews.setViewVisibility(R.id.imgListenEmpty, View.GONE)
                remoteViews.setImageViewResource(
                    R.id.imgListenType,
                    R.drawable.jd_widget_listen_not_start
                )
            }
            // remainingCount is non-null here because the check above needs it to be greater than
            // 0.
            remoteViews.setTextViewText(R.id.textListenNum, "剩余" + data.remainingCount + "次")
        } else {
            // 耗尽
            remoteViews.setViewVisibility(R.id.layoutListenEnd, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.layoutListenData, View.GONE)
            remoteViews.setViewVisibility(R.id.layoutListenLogin, View.GONE)
            remoteViews.setViewVisibility(R.id.imgListenEmpty, View.GONE)
        }
    }

}
