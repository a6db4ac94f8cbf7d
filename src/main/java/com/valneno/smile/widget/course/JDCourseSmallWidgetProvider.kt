/*
 * Shows the first entry of a course list, cached as JSON in JDWidgetSp, on a small home-screen
 * widget and turns taps on it into navigation. Each broadcast that reaches onReceive reads that
 * cache again and passes it to updateWidgets. updateWidgets picks one of three views from the
 * login state and the data: a login prompt, an empty message, or the course title and progress
 * with a rounded cover image that Glide loads asynchronously. checkAction then opens a deep link
 * or the login screen if the broadcast carries one of the two click actions that setClick binds.
 * onEnabled schedules JDCourseSmallWidgetWorker to refresh the cache and redraw through
 * updateWidgets, and onDisabled cancels that work and clears the cache.
 */
package com.valneno.smile.widget.course

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.valneno.module.widget.R
import com.valneno.smile.widget.course.model.JDCourseWidgetBean
import com.valneno.smile.widget.utils.JDOsUtils
import com.valneno.smile.widget.utils.JDWidgetEnableUtils
import com.valneno.smile.widget.utils.JDWidgetIntent
import com.valneno.smile.widget.utils.JDWidgetSp
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.toThumbnailImageUrl
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.concurrent.TimeUnit

class JDCourseSmallWidgetProvider : AppWidgetProvider() {

    /**
     * Filled from the cache by checkAction on every broadcast; only its first element is read, to
     * supply the course id for the deep link.
     */
    private var mData: List<JDCourseWidgetBean>? = null

    companion object {
        /**
         * Unique work name shared by onEnabled and onDisabled, so enqueueing replaces the same
         * periodic job that cancelling later targets.
         */
        const val COURSE_SMALL_WORKER = "COURSE_SMALL_WORKER"

        /**
         * Actions carried by the click broadcasts built in setClick and matched in checkAction:
         * this one is bound to the data view and the empty image, the login one to the no-data
         * panel.
         */
        const val ACTION_SMALL_COURSE = "com.valneno.smile.ACTION_SMALL_COURSE"
        const val ACTION_SMALL_COURSE_LOGIN = "com.valneno.smile.ACTION_SMALL_COURSE_LOGIN"
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The anonymous TypeToken keeps the generic element type, so Gson can build a
        // List<JDCourseWidgetBean> and not a list of raw maps.
        val type = object : TypeToken<List<JDCourseWidgetBean>>() {}.type
        // A null or empty cache gives null data, which a logged-in user sees as the empty message.
        val data: List<JDCourseWidgetBean>? =
            if (JDWidgetSp.courseData.isNullOrEmpty()) null
            else GsonUtils.fromJson<List<JDCourseWidgetBean>>(JDWidgetSp.courseData, type)
        // super.onReceive has already dispatched onUpdate, which pushes a bare layout, so this
        // call then overwrites it with content; click broadcasts also pass through here, so a tap
        // redraws from the cache as well.
        updateWidgets(context, data)
        checkAction(intent, context)
    }

    /**
     * Public so the worker can call it on a new provider instance; it sends one RemoteViews to
     * every instance of this provider through the ComponentName, not to each widget id in turn.
     */
    fun updateWidgets(context: Context, data: List<JDCourseWidgetBean>?) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteViews = RemoteViews(context.packageName, R.layout.jd_widget_course_small_provider)
        // Click handlers are bound on every rebuild because the new RemoteViews replaces the old
        // one, handlers included.
        setClick(context, remoteViews)
        if (JDUserHelper.isLogin()) {
            setSmallViewData(context, remoteViews, data)
        } else {
            // The logged-out state reuses the no-data panel, whose tap sends
            // ACTION_SMALL_COURSE_LOGIN, so checkAction starts login.
            remoteViews.setViewVisibility(R.id.layoutCourseSmallNo, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.imgCourseEmpty, View.GONE)
            remoteViews.setViewVisibility(R.id.layoutCourseData, View.GONE)
            remoteViews.setTextViewText(R.id.textCourseSmallCenter, "登录示例应用\n以使用小组件")
        }
        appWidgetManager.updateAppWidget(ComponentName(context, JDCourseSmallWidgetProvider::class.java), remoteViews)
    }

    private fun setSmallViewData(
        context: Context,
        remoteViews: RemoteViews,
        data: List<JDCourseWidgetBean>? = null
    ) {
        if (data.isNullOrEmpty()) {
            remoteViews.setViewVisibility(R.id.layoutCourseSmallNo, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.imgCourseEmpty, View.GONE)
            remoteViews.setViewVisibility(R.id.layoutCourseData, View.GONE)
            remoteViews.setTextViewText(R.id.textCourseSmallCenter, "最近学的内容\n会出现在这里")
        } else {
            remoteViews.setViewVisibility(R.id.layoutCourseData, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.layoutCourseSmallNo, View.GONE)
            remoteViews.setViewVisibility(R.id.imgCourseEmpty, View.GONE)
            // Only data[0] is shown; any further entries are ignored.
            remoteViews.setTextViewText(R.id.textCourseSmallName, data[0].course_title)
            remoteViews.setTextViewText(R.id.textCourseSmallProgress, "已学${data[0].learn_progress}%")

            val componentName = ComponentName(context, JDCourseSmallWidgetProvider::class.java)
            AppWidgetTarget(context, R.id.imgCourseSmallBg, remoteViews, componentName)
            // The load finishes after updateWidgets has already pushed the text, so the callback
            // pushes the same RemoteViews again with the bitmap added.
            Glide.with(context).asBitmap().load(JDNetwork.getImageURL(data[0].image_url).toThumbnailImageUrl(155))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Scaled to a 155dp square and then given 20dp corners; at a density of 3
                        // that gives 465 by 465 pixels with a 60-pixel radius.
                        val bitmap = ImageUtils.scale(resource, 155.dp2px(), 155.dp2px())
                        val round: Bitmap =
                            ImageUtils.toRoundCorner(bitmap, 20.dp2px().toFloat(), true)
                        remoteViews.setImageViewBitmap(R.id.imgCourseSmallBg, round)
                        AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
        }
    }

    private fun checkAction(intent: Intent, context: Context) {
        val action = intent.action
        val type = object : TypeToken<List<JDCourseWidgetBean>>() {}.type
        mData = GsonUtils.fromJson<List<JDCourseWidgetBean>>(JDWidgetSp.courseData, type)
        // Any other action, such as a system update broadcast, falls through without navigating.
        if (action == ACTION_SMALL_COURSE) {
            if (JDUserHelper.isLogin()) {
                // With cached data, the link opens the first course by its course_id and adds
                // widget tracking parameters; with no data it opens the app root.
                val uri: Uri =
                    if (!mData.isNullOrEmpty()) {
                        Uri.parse("valneno:///learns/${mData!![0].course_id}?jdxl_utm_source=widget&jdxl_utm_medium=studyrecently_widget")
                    } else Uri.parse("valneno:///")
                JDWidgetIntent.startUri(context, uri)
            } else JDWidgetIntent.startLogin(context)
        } else if (action == ACTION_SMALL_COURSE_LOGIN) {
            if (JDUserHelper.isLogin()) {
                // Reached when the user is logged in but the no-data panel was tapped, for example
                // because login happened after the last redraw.
                val uri: Uri = Uri.parse("valneno:///uni")
                JDWidgetIntent.startUri(context, uri)
            } else JDWidgetIntent.startLogin(context)
        }
    }

    /**
     * Only rebinds click handlers on a bare layout; the content comes from updateWidgets, which
     * onReceive calls after this returns.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (id in appWidgetIds) updateView(context, appWidgetManager, appWidgetIds)
    }

    private fun updateView(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: IntArray) {
        val remoteViews = RemoteViews(context.packageName, R.layout.jd_widget_course_small_provider)
        setClick(context, remoteViews)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * Both intents name this provider explicitly, so taps come back as broadcasts to onReceive;
     * they share request code 0 but differ in action, so they stay two distinct PendingIntents.
     */
    private fun setClick(context: Context, remoteViews: RemoteViews) {
        val intent = Intent()
        intent.setClass(context, JDCourseSmallWidgetProvider::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.action = ACTION_SMALL_COURSE
        val pendingIntent: PendingIntent
        // From Android 12 (S) a PendingIntent must declare its mutability; earlier versions use
        // FLAG_UPDATE_CURRENT so an existing matching intent takes the new data.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // The Sensors Data helper calls wrap the creation and receive the same arguments, so
            // the analytics SDK can link the broadcast to its PendingIntent.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_MUTABLE)
        } else {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        remoteViews.setOnClickPendingIntent(R.id.imgCourseEmpty, pendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.layoutCourseData, pendingIntent)
        val intentLogin = Intent()
        intentLogin.setClass(context, JDCourseSmallWidgetProvider::class.java)
        intentLogin.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intentLogin.action = ACTION_SMALL_COURSE_LOGIN
        val pendingIntentLogin: PendingIntent
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intentLogin, PendingIntent.FLAG_MUTABLE)
            pendingIntentLogin = PendingIntent.getBroadcast(context, 0, intentLogin, PendingIntent.FLAG_MUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntentLogin, context, 0, intentLogin, PendingIntent.FLAG_MUTABLE)
        } else {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intentLogin, PendingIntent.FLAG_UPDATE_CURRENT)
            pendingIntentLogin = PendingIntent.getBroadcast(context, 0, intentLogin, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntentLogin, context, 0, intentLogin, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        remoteViews.setOnClickPendingIntent(R.id.layoutCourseSmallNo, pendingIntentLogin)
    }

    /**
     * Runs when the first instance is added; 15 minutes is WorkManager's minimum periodic
     * interval, and REPLACE restarts the schedule if the name already exists.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        val build = PeriodicWorkRequest.Builder(
            JDCourseSmallWidgetWorker::class.java,
            15,
            TimeUnit.MINUTES
        )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            ).build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            COURSE_SMALL_WORKER,
            ExistingPeriodicWorkPolicy.REPLACE, build
        )
        if (JDOsUtils.isHarmonyOs()) JDWidgetIntent.showNotification("请检查打开后台弹窗权限，以确保您可以正常使用小组件")
        JDWidgetEnableUtils.smallCourseWidgetEnable = true
    }

    /**
     * Clearing the cache means a widget added again shows the empty state until the worker has
     * fetched fresh data.
     */
    override fun onDisabled(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(COURSE_SMALL_WORKER)
        JDWidgetSp.courseData = null
        JDWidgetEnableUtils.smallCourseWidgetEnable = false
    }

}
