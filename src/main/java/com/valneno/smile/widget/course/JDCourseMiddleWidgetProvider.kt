/*
 * Drives a home-screen widget that shows the user's most recent course, a login prompt or a
 * no-data card, built from a JSON list cached in JDWidgetSp.courseMiddleData. A periodic
 * WorkManager job scheduled in onEnabled refreshes that cache and calls updateWidgets. Every
 * broadcast reaching onReceive also rebuilds the views from the cache and then acts on any click
 * action. Clicks are wired in setClick as broadcasts back to this provider, so checkAction decides
 * which deep link or login screen to open. onDisabled cancels the job and clears the cache.
 */
package com.valneno.smile.widget.course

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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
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

import java.util.concurrent.TimeUnit

class JDCourseMiddleWidgetProvider : AppWidgetProvider() {

    /**
     * Last list parsed from the cache in checkAction; it is only read there, right after being
     * set.
     */
    private var mData: MutableList<JDCourseWidgetBean>? = null

    /**
     * The first four actions ride on the click broadcasts from setClick and are matched in
     * checkAction; COURSE_MIDDLE_WORKER is instead the unique WorkManager name shared by onEnabled
     * and onDisabled.
     */
    companion object {
        const val COURSE_MIDDLE_MY_COURSE =
            "com.valneno.smile.COURSE_MIDDLE_MY_COURSE"
        const val COURSE_MIDDLE_FIND_COURSE =
            "com.valneno.smile.COURSE_MIDDLE_FIND_COURSE"
        const val COURSE_MIDDLE_LOGIN = "com.valneno.smile.COURSE_MIDDLE_LOGIN"
        const val COURSE_MIDDLE_WORKER = "COURSE_MIDDLE_WORKER"
        const val COURSE_MIDDLE_CARD = "com.valneno.smile.COURSE_MIDDLE_CARD"
    }

    /**
     * Runs for every broadcast to this provider. super.onReceive first dispatches system widget
     * events to onUpdate, onEnabled or onDisabled. The views are then rebuilt from the cache,
     * replacing the click-only views onUpdate just pushed. Only after that is a click action
     * handled.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Gson needs the full generic type to build a list of beans rather than raw maps.
        val type = object : TypeToken<List<JDCourseWidgetBean>>() {}.type
        updateWidgets(
            context,
            if (JDWidgetSp.courseMiddleData.isNullOrEmpty()) {
                // An empty or missing cache passes null, which shows as the no-data card when
                // logged in.
                null
            } else {
                GsonUtils.fromJson(JDWidgetSp.courseMiddleData, type)
            }
        )
        checkAction(intent, context)
    }

    /**
     * Builds one RemoteViews and pushes it to every instance of this widget through the
     * ComponentName, so all placed copies show the same state. A logged-out user sees only the
     * login layout; a logged-in user sees the course card or the no-data card. It is public so the
     * worker can call it on a fresh instance, which works because it uses only the context.
     */
    fun updateWidgets(context: Context, data: MutableList<JDCourseWidgetBean>? = null) {
        val remoteViews = RemoteViews(context.packageName, R.layout.jd_widget_course_middle_provider)
        // Click handlers are set again on each rebuild because updateAppWidget replaces the whole
        // view set, including its PendingIntents.
        setClick(context, remoteViews)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, JDCourseMiddleWidgetProvider::class.java)
        if (JDUserHelper.isLogin()) {
            setMiddleViewData(context, remoteViews, data)
        } else {
            // 登录
            remoteViews.setViewVisibility(R.id.layoutCourseMiddleLogin, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.imgCourseMiddleEmpty, View.GONE)
            remoteViews.setViewVisibility(R.id.layoutCourseMiddleData, View.GONE)
        }
        appWidgetManager.updateAppWidget(componentName, remoteViews)
    }

    /**
     * Only the first bean of the list is shown. Each branch sets the visibility of all five
     * layouts, so nothing left over from an earlier state stays visible.
     */
    private fun setMiddleViewData(
        context: Context,
        remoteViews: RemoteViews,
        data: MutableList<JDCourseWidgetBean>? = null
    ) {
        if (data.isNullOrEmpty()) {
            remoteViews.setViewVisibility(R.id.layoutCourseMiddleData, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.layoutCourseMiddleCardNoData, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.layoutCourseMiddleCardData, View.GONE)
            remoteViews.setViewVisibility(R.id.layoutCourseMiddleLogin, View.GONE)
            remoteViews.setViewVisibility(R.id.imgCourseMiddleEmpty, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.layoutCourseMiddleData, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.layoutCourseMiddleCardData, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.layoutCourseMiddleCardNoData, View.GONE)
            remoteViews.setViewVisibility(R.id.layoutCourseMiddleLogin, View.GONE)
            remoteViews.setViewVisibility(R.id.imgCourseMiddleEmpty, View.GONE)
            remoteViews.setTextViewText(R.id.textCourseMiddleName, data?.get(0)?.course_title)
            // Example: learn_progress 45 gives the label 已学45%.
            remoteViews.setTextViewText(
                R.id.textCourseMiddleProgress,
                "已学${data?.get(0)?.learn_progress}%"
            )
            val componentName = ComponentName(context, JDCourseMiddleWidgetProvider::class.java)
            val options = RequestOptions()
                .optionalTransform(RoundedCorners(10.dp2px()))
            // The image loads asynchronously, so the text appears before the picture.
            // AppWidgetTarget then pushes the bitmap into imgCourseMiddleBg and updates every
            // instance of the component again. The URL is turned into a 140 thumbnail, and the
            // corners are rounded by 10 dp converted to pixels.
            Glide.with(context)
                .asBitmap()
                .load(
                    JDNetwork.getImageURL(data?.get(0)?.image_url)
                        .toThumbnailImageUrl(140)
                )
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(AppWidgetTarget(context, R.id.imgCourseMiddleBg, remoteViews, componentName))
        }
    }

    /**
     * Re-reads the cache into mData and routes a click action. The card, find and my-course
     * actions open a deep link when logged in and the login screen otherwise; the login action
     * always opens login. Any other action, such as a system update broadcast, does nothing here.
     */
    private fun checkAction(intent: Intent, context: Context) {
        val type = object : TypeToken<List<JDCourseWidgetBean>>() {}.type
        mData = GsonUtils.fromJson(JDWidgetSp.courseMiddleData, type)
        when (intent.action) {
            COURSE_MIDDLE_CARD -> {
                if (JDUserHelper.isLogin()) {
                    // With no cached course the card opens the same page as the find action;
                    // otherwise it opens the first course by its course_id, with widget tracking
                    // query parameters.
                    if (mData.isNullOrEmpty()) {
                        JDWidgetIntent.startUri(
                            context,
                            Uri.parse("valneno:///uni")
                        )
                    } else {
                        JDWidgetIntent.startUri(
                            context,
                            Uri.parse(
                                if (!mData.isNullOrEmpty()) {
                                    "valneno:///learns/" + mData?.get(0)?.course_id + "?jdxl_utm_source=widget&jdxl_utm_medium=studyrecently_widget"
                                } else {
                                    "valneno:///"
                                }
                            )
                        )
                    }
                } else {
                    JDWidgetIntent.startLogin(context)
                }
            }
            COURSE_MIDDLE_LOGIN -> {
                JDWidgetIntent.startLogin(context)
            }
            COURSE_MIDDLE_FIND_COURSE -> {
                if (JDUserHelper.isLogin()) {
                    JDWidgetIntent.startUri(
                        context,
                        Uri.parse("valneno:///uni")
                    )
                } else {
                    JDWidgetIntent.startLogin(context)
                }
            }
            COURSE_MIDDLE_MY_COURSE -> {
                if (JDUserHelper.isLogin()) {
                    JDWidgetIntent.startUri(
                        context,
                        Uri.parse("valneno://www.host.example/users/courses?jdxl_utm_source=widget&jdxl_utm_medium=studyrecently_widget")
                    )
                } else {
                    JDWidgetIntent.startLogin(context)
                }
            }
        }
    }

    /**
     * Only attaches click handlers to each given id; the course data comes from updateWidgets,
     * which onReceive calls right after this returns.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            val remoteViews = RemoteViews(context.packageName, R.layout.jd_widget_course_middle_provider)
            setClick(context, remoteViews)
            appWidgetManager.updateAppWidget(it, remoteViews)
        }
    }

    /**
     * Wires four click targets to explicit broadcasts back to this provider. All use request code
     * 0, but their actions differ, so each PendingIntent stays distinct.
     */
    private fun setClick(context: Context, remoteViews: RemoteViews) {
        // 最近学习卡片
        val intentCard = Intent()
        intentCard.setClass(context, JDCourseMiddleWidgetProvider::class.java)
        intentCard.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intentCard.action = COURSE_MIDDLE_CARD
        val pendingIntentCard =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context, 0, intentCard,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context, 0, intentCard, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        remoteViews.setOnClickPendingIntent(R.id.layoutCourseMiddleCard, pendingIntentCard)
        // 我的卡片
        val intent = Intent()
        intent.setClass(context, JDCourseMiddleWidgetProvider::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.action = COURSE_MIDDLE_MY_COURSE
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context, 0, intent,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        remoteViews.setOnClickPendingIntent(R.id.layoutCourseMiddleMy, pendingIntent)
        // 查看全部课程卡片
        val intentFind = Intent()
        intentFind.setClass(context, JDCourseMiddleWidgetProvider::class.java)
        intentFind.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intentFind.action = COURSE_MIDDLE_FIND_COURSE
        val findPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context, 0, intentFind,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context, 0, intentFind, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        remoteViews.setOnClickPendingIntent(R.id.layoutCourseMiddleFind, findPendingIntent)
        // 登录卡片
        val intentLogin = Intent()
        intentLogin.setClass(context, JDCourseMiddleWidgetProvider::class.java)
        intentLogin.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intentLogin.action = COURSE_MIDDLE_LOGIN
        val loginPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context, 0, intentLogin,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context, 0, intentLogin, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        remoteViews.setOnClickPendingIntent(R.id.layoutCourseMiddleLogin, loginPendingIntent)
    }

    /**
     * Runs when the first instance is placed. It schedules the refresh worker every 15 minutes,
     * the WorkManager minimum for periodic work, and only while a network is connected. KEEP
     * leaves an already scheduled job with the same name in place rather than restarting it.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        val mWorkRequest: PeriodicWorkRequest = PeriodicWorkRequest.Builder(
            JDCourseMiddleWidgetWorker::class.java,
            15,
            TimeUnit.MINUTES
        )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                COURSE_MIDDLE_WORKER,
                ExistingPeriodicWorkPolicy.KEEP, mWorkRequest
            )
        // When JDOsUtils.isHarmonyOs() holds, a notification asks the user to allow background
        // pop-ups so the widget works.
        if (JDOsUtils.isHarmonyOs()) {
            JDWidgetIntent.showNotification("请检查打开后台弹窗权限，以确保您可以正常使用小组件")
        }
        // Marks this widget as enabled; onDisabled resets the flag.
        JDWidgetEnableUtils.middleCourseWidgetEnable = true
    }

    /**
     * Runs when the last instance is removed. It stops the refresh job by the same unique name,
     * drops the cached list so a later re-add starts without data, and clears the enable flag.
     */
    override fun onDisabled(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(COURSE_MIDDLE_WORKER)
        JDWidgetSp.courseMiddleData = null
        JDWidgetEnableUtils.middleCourseWidgetEnable = false
    }
}
