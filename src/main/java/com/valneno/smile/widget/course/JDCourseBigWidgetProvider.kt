/*
 * Runs a home-screen widget that shows up to four recently studied courses for a logged-in user.
 * Course data is a JSON list kept in JDWidgetSp.courseBigData. Every broadcast that reaches
 * onReceive parses that list, redraws all instances through updateWidgets, and then routes taps
 * through checkAction. onEnabled schedules a periodic worker that needs a network connection, and
 * onDisabled cancels it and clears the stored list. Cover images load asynchronously through Glide
 * into AppWidgetTarget objects, which push the shared RemoteViews to the widget again once each
 * bitmap is ready.
 */
package com.valneno.smile.widget.course

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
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
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.concurrent.TimeUnit

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * The system may create a fresh instance for each broadcast, so instance state such as mData only
 * lives for a single onReceive call.
 */
class JDCourseBigWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Unique work name shared by onEnabled and onDisabled, so a second enable keeps the
         * existing schedule and disable cancels exactly this job.
         */
        const val COURSE_BIG_WORKER = "COURSE_BIG_WORKER"
        /**
         * Tap actions are broadcast back to this provider. Each one needs a distinct action
         * string, because every PendingIntent uses request code 0 and only the action tells them
         * apart.
         */
        const val ACTION_COURSE_BIG_NO_AND_LOGIN = "com.valneno.smile.ACTION_COURSE_BIG_NO_AND_LOGIN"
        /**
         * The CLASS0..CLASS3 suffix is the index into the stored course list that checkAction
         * opens when the matching slot is tapped.
         */
        const val ACTION_COURSE_BIG_CLASS0 = "com.valneno.smile.ACTION_COURSE_BIG_CLASS0"
        const val ACTION_COURSE_BIG_CLASS1 = "com.valneno.smile.ACTION_COURSE_BIG_CLASS1"
        const val ACTION_COURSE_BIG_CLASS2 = "com.valneno.smile.ACTION_COURSE_BIG_CLASS2"
        const val ACTION_COURSE_BIG_CLASS3 = "com.valneno.smile.ACTION_COURSE_BIG_CLASS3"
    }

    /**
     * Filled from the stored JSON at the start of each checkAction call and read only inside that
     * call.
     */
    private var mData: List<JDCourseWidgetBean>? = null


    /**
     * super.onReceive dispatches the standard widget broadcasts to onUpdate, onEnabled and
     * onDisabled first. The redraw and action check then run for every broadcast, including the
     * custom tap actions.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val type = object : TypeToken<List<JDCourseWidgetBean>>() {}.type
        val s = JDWidgetSp.courseBigData
        // A null or empty stored string skips parsing and renders the empty or login state. After
        // a disable broadcast, onDisabled has already set the data to null, so this path is taken.
        val beans = if (s.isNullOrEmpty()) {
            null
        } else {
            GsonUtils.fromJson<List<JDCourseWidgetBean>>(JDWidgetSp.courseBigData, type)
        }
        // The redraw comes before the tap is handled, so the widget reflects the stored data even
        // when the tap opens another screen.
        updateWidgets(context, beans)
        // Runs after updateWidgets. Intents without a matching action, such as the system update
        // broadcasts, fall through the when without effect.
        checkAction(intent, context)
    }

    /**
     * Maps a tap action to navigation. When logged out, every action opens login. When logged in,
     * the placeholder area opens a fixed app route, and a course slot opens that course's deep
     * link.
     */
    private fun checkAction(intent: Intent, context: Context) {
        val type = object : TypeToken<List<JDCourseWidgetBean>>() {}.type
        // Parses the stored list again, without the empty check that onReceive performs.
        mData = GsonUtils.fromJson<List<JDCourseWidgetBean>>(JDWidgetSp.courseBigData, type)
        when (intent.action) {
            ACTION_COURSE_BIG_NO_AND_LOGIN -> {
                // The same area serves two states. Logged out it leads to login; logged in with no
                // courses it leads to the app route.
                if (JDUserHelper.isLogin()) {
                    JDWidgetIntent.startUri(
                        context, Uri.parse(
                            "valneno:///uni"
                        )
                    )
                } else {
                    JDWidgetIntent.startLogin(context)
                }
            }

            ACTION_COURSE_BIG_CLASS0 -> {
                if (JDUserHelper.isLogin()) {
                    // The size guard keeps get(0) in range. With an empty or missing list the tap
                    // does nothing.
                    if ((mData?.size ?: 0) > 0) {
                        JDWidgetIntent.startUri(
                            context,
                            Uri.parse(
                                "valneno:///learns/${mData?.get(0)?.course_id}?jdxl_utm_source=widget&jdxl_utm_medium=studyrecently_widget"
                            )
                        )
                    }
                } else {
                    JDWidgetIntent.startLogin(context)
                }
            }

            ACTION_COURSE_BIG_CLASS1 -> {
                if (JDUserHelper.isLogin()) {
                    // Example: with two stored courses a tap on slot 1 passes (2 > 1) and opens
                    // data[1]. A tap on slot 2 or 3 fails its guard and is ignored.
                    if ((mData?.size ?: 0) > 1) {
                        JDWidgetIntent.startUri(
                            context,
                            Uri.parse(
                                "valneno:///learns/${mData?.get(1)?.course_id}?jdxl_utm_source=widget&jdxl_utm_medium=studyrecently_widget"
                            )
                        )
                    }
                } else {
                    JDWidgetIntent.startLogin(context)
                }
            }

            ACTION_COURSE_BIG_CLASS2 -> {
                if (JDUserHelper.isLogin()) {
                    if ((mData?.size ?: 0) > 2) {
                        JDWidgetIntent.startUri(
                            context,
                            Uri.parse(
                                "valneno:///learns/${mData?.get(2)?.course_id}?jdxl_utm_source=widget&jdxl_utm_medium=studyrecently_widget"
                            )
                        )
                    }
                } else {
                    JDWidgetIntent.startLogin(context)
                }
            }

            ACTION_COURSE_BIG_CLASS3 -> {
                if (JDUserHelper.isLogin()) {
                    if ((mData?.size ?: 0) > 3) {
                        JDWidgetIntent.startUri(
                            context,
                            Uri.parse(
                                "valneno:///learns/${mData?.get(3)?.course_id}?jdxl_utm_source=widget&jdxl_utm_medium=studyrecently_widget"
                            )
                        )
                    }
                } else {
                    JDWidgetIntent.startLogin(context)
                }
            }
        }
    }

    /**
     * Only attaches the click handlers to each instance. The course content is drawn by
     * updateWidgets, which onReceive calls right after this runs.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            // A fresh RemoteViews per id, so handlers are set on a clean layout. updateAppWidget
            // replaces the instance's views with it.
            val view = RemoteViews(context.packageName, R.layout.jd_widget_course_big_provider)
            setClick(context, view)
            appWidgetManager.updateAppWidget(appWidgetId, view)
        }
    }

    /**
     * Builds five broadcast PendingIntents aimed at this provider, one per tappable area, and
     * binds each to its view id. It is called on every redraw, so every pushed RemoteViews carries
     * working handlers.
     */
    private fun setClick(context: Context, view: RemoteViews) {
        val intent = Intent()
        intent.setClass(context, JDCourseBigWidgetProvider::class.java)
        // Activity flags on a broadcast intent have no effect on delivery to the receiver.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.action = ACTION_COURSE_BIG_NO_AND_LOGIN
        // Android 12 and later require an explicit mutability flag on a PendingIntent, so
        // FLAG_MUTABLE is chosen there. Older versions use FLAG_UPDATE_CURRENT to refresh the
        // stored intent's extras.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The tracking helper calls wrap PendingIntent creation so the analytics library can
            // record the intent. The getBroadcast call in between is what actually produces the
            // PendingIntent.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE).also {
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(it, context, 0, intent, PendingIntent.FLAG_MUTABLE)
            }
        } else {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT).also {
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(it, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }

        // Tapping the empty or login area sends ACTION_COURSE_BIG_NO_AND_LOGIN, which checkAction
        // handles.
        view.setOnClickPendingIntent(R.id.layoutCourseBigNoAndLogin, pendingIntent)

        val intent0 = Intent()
        intent0.setClass(context, JDCourseBigWidgetProvider::class.java)
        intent0.action = ACTION_COURSE_BIG_CLASS0
        intent0.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent0: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent0, PendingIntent.FLAG_MUTABLE)
            PendingIntent.getBroadcast(context, 0, intent0, PendingIntent.FLAG_MUTABLE).also {
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(it, context, 0, intent0, PendingIntent.FLAG_MUTABLE)
            }
        } else {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent0, PendingIntent.FLAG_UPDATE_CURRENT)
            PendingIntent.getBroadcast(context, 0, intent0, PendingIntent.FLAG_UPDATE_CURRENT).also {
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(it, context, 0, intent0, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        // Slot 0 binds its handler on layoutCourseBig0. The other slots bind on the
        // layoutCourseBigClassN ids.
        view.setOnClickPendingIntent(R.id.layoutCourseBig0, pendingIntent0)

        val intent1 = Intent()
        intent1.setClass(context, JDCourseBigWidgetProvider::class.java)
        intent1.action = ACTION_COURSE_BIG_CLASS1
        intent1.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent1: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent1, PendingIntent.FLAG_MUTABLE)
            PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_MUTABLE).also {
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(it, context, 0, intent1, PendingIntent.FLAG_MUTABLE)
            }
        } else {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT)
            PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT).also {
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(it, context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        view.setOnClickPendingIntent(R.id.layoutCourseBigClass1, pendingIntent1)

        val intent2 = Intent()
        intent2.setClass(context, JDCourseBigWidgetProvider::class.java)
        intent2.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent2.action = ACTION_COURSE_BIG_CLASS2
        val pendingIntent2: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent2, PendingIntent.FLAG_MUTABLE)
            PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_MUTABLE).also {
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(it, context, 0, intent2, PendingIntent.FLAG_MUTABLE)
            }
        } else {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
            PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT).also {
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(it, context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        view.setOnClickPendingIntent(R.id.layoutCourseBigClass2, pendingIntent2)

        val intent3 = Intent()
        intent3.setClass(context, JDCourseBigWidgetProvider::class.java)
        intent3.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent3.action = ACTION_COURSE_BIG_CLASS3
        val pendingIntent3: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent3, PendingIntent.FLAG_MUTABLE)
            PendingIntent.getBroadcast(context, 0, intent3, PendingIntent.FLAG_MUTABLE).also {
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(it, context, 0, intent3, PendingIntent.FLAG_MUTABLE)
            }
        } else {
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT)
            PendingIntent.getBroadcast(context, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT).also {
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(it, context, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        view.setOnClickPendingIntent(R.id.layoutCourseBigClass3, pendingIntent3)
    }

    /**
     * Runs when the first instance of this widget is added. It starts the periodic refresh and
     * marks the widget as enabled for other code.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // 15 minutes is the shortest interval WorkManager accepts for periodic work. The CONNECTED
        // constraint delays each run until a network is available.
        val workRequest =
            PeriodicWorkRequest.Builder(JDCourseBigWidgetWorker::class.java, 15 * 60 * 1000L, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
        // KEEP leaves an already scheduled job with this name untouched, so repeated enable
        // broadcasts do not reset its timing.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(COURSE_BIG_WORKER, ExistingPeriodicWorkPolicy.KEEP, workRequest)
        // On HarmonyOS a notification asks the user to allow background pop-ups. The message text
        // is passed as-is.
        if (JDOsUtils.isHarmonyOs()) {
            JDWidgetIntent.showNotification("请检查打开后台弹窗权限，以确保您可以正常使用小组件")
        }
        // Read elsewhere through JDWidgetEnableUtils. It is reset to false in onDisabled.
        JDWidgetEnableUtils.bigCourseWidgetEnable = true
    }

    /**
     * Runs when the last instance is removed. It stops the periodic job, drops the cached course
     * list so a later re-add starts empty, and clears the enabled flag.
     */
    override fun onDisabled(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(COURSE_BIG_WORKER)
        JDWidgetSp.courseBigData = null
        JDWidgetEnableUtils.bigCourseWidgetEnable = false
    }

    /**
     * Renders one of three states into a single RemoteViews and pushes it to every instance of
     * this provider at once: logged out, logged in with no courses, or logged in with one to four
     * course slots.
     */
    fun updateWidgets(context: Context, data: List<JDCourseWidgetBean>?) {
        val remoteViews = RemoteViews(context.packageName, R.layout.jd_widget_course_big_provider)
        // Handlers must be reattached here, because this RemoteViews replaces the one onUpdate
        // pushed.
        setClick(context, remoteViews)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, JDCourseBigWidgetProvider::class.java)
        // Login is checked before data. A logged-out user sees the login prompt even if a course
        // list is still stored.
        if (JDUserHelper.isLogin()) {
            // Null and empty lists share the placeholder area, with a text telling the user that
            // recent courses will show up here.
            if (data == null || data.isEmpty()) {
                remoteViews.setViewVisibility(R.id.layoutCourseBigNoAndLogin, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.imgCourseBigEmpty, View.GONE)
                remoteViews.setViewVisibility(R.id.layoutCourseBigData, View.GONE)
                remoteViews.setTextViewText(R.id.textCourseBigCenter, "最近学的内容会出现在这里")
            } else {
                remoteViews.setViewVisibility(R.id.layoutCourseBigNoAndLogin, View.GONE)
                remoteViews.setViewVisibility(R.id.imgCourseBigEmpty, View.GONE)
                remoteViews.setViewVisibility(R.id.layoutCourseBigData, View.VISIBLE)
                // Each size shows slots 0..size-1 and shows the empty placeholder for the rest. A
                // size above 4 matches no branch, so no slot is filled and slot visibility stays
                // as the layout defines it.
                when (data.size) {
                    1 -> {
                        remoteViews.setViewVisibility(R.id.layoutCourseBig0, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig1, View.GONE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig1Empty, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig2, View.GONE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig2Empty, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig3, View.GONE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig3Empty, View.VISIBLE)
                        setClass0(context, remoteViews, data[0])
                    }

                    // Example: two courses show slots 0 and 1, put empty placeholders in slots 2
                    // and 3, and fill slots 0 and 1 from data[0] and data[1].
                    2 -> {
                        remoteViews.setViewVisibility(R.id.layoutCourseBig0, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig1, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig1Empty, View.GONE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig2, View.GONE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig2Empty, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig3, View.GONE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig3Empty, View.VISIBLE)
                        setClass0(context, remoteViews, data[0])
                        setClass1(context, remoteViews, data[1])
                    }

                    3 -> {
                        remoteViews.setViewVisibility(R.id.layoutCourseBig0, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig1, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig1Empty, View.GONE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig2, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig2Empty, View.GONE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig3, View.GONE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig3Empty, View.VISIBLE)
                        setClass0(context, remoteViews, data[0])
                        setClass1(context, remoteViews, data[1])
                        setClass2(context, remoteViews, data[2])
                    }

                    4 -> {
                        remoteViews.setViewVisibility(R.id.layoutCourseBig0, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig1, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig1Empty, View.GONE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig2, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig2Empty, View.GONE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig3, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.layoutCourseBig3Empty, View.GONE)
                        setClass0(context, remoteViews, data[0])
                        setClass1(context, remoteViews, data[1])
                        setClass2(context, remoteViews, data[2])
                        setClass3(context, remoteViews, data[3])
                    }
                }
            }
        } else {
            remoteViews.setViewVisibility(R.id.layoutCourseBigNoAndLogin, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.imgCourseBigEmpty, View.GONE)
            remoteViews.setViewVisibility(R.id.layoutCourseBigData, View.GONE)
            // Logged-out state: the same placeholder area is reused, with a text prompting the
            // user to log in.
            remoteViews.setTextViewText(R.id.textCourseBigCenter, "登录简单心理以使用小组件")
        }
        // This pushes text and visibility right away. Images arrive later, when each Glide target
        // updates the same RemoteViews and pushes it again.
        appWidgetManager.updateAppWidget(componentName, remoteViews)
    }

    /**
     * Fills slot 0, which has more than the other slots: a large top background image from
     * background_url as well as the small cover from image_url.
     */
    private fun setClass0(context: Context, remoteViews: RemoteViews, data: JDCourseWidgetBean) {
        remoteViews.setTextViewText(R.id.textCourseBigName0, data.course_title ?: "")
        remoteViews.setTextViewText(R.id.textCourseBigProgress0, "已学${data.learn_progress}%")
        // Cover corners are rounded by 4dp. optionalTransform skips the transform instead of
        // failing when the decoded resource type does not support it.
        val options = RequestOptions().optionalTransform(RoundedCorners(4.dp2px()))
        val widgetProvider = ComponentName(context, JDCourseBigWidgetProvider::class.java)
        // Both targets wrap the same RemoteViews. Each pushes it to the whole provider component
        // when its bitmap is set, carrying along the text already placed in it.
        val appWidgetTarget = AppWidgetTarget(context, R.id.imgCourseBigBg, remoteViews, widgetProvider)
        val coverTarget = AppWidgetTarget(context, R.id.imgCourseBig0, remoteViews, widgetProvider)
        // If building the URL or starting the request throws, the background falls back to the
        // placeholder colour, and the cover request below still runs.
        try {
            // The background asks for a 200-size thumbnail, while the cover asks for 50 here and
            // 80 in the other slots.
            val src = JDNetwork.getImageURL(data.background_url).toThumbnailImageUrl(200)
            LogUtils.e(src)
            // The transforms run in order: center-crop first, then a 10dp radius on the top
            // corners only, with no margin. The placeholder colour shows until the bitmap arrives.
            Glide.with(context)
                .asBitmap()
                .dontAnimate()
                .transform(
                    MultiTransformation<Bitmap?>(
                        CenterCrop()
                    ),
                    RoundedCornersTransformation(10.dp2px(), 0, RoundedCornersTransformation.CornerType.TOP)
                )
                .placeholder(R.color.qs_placeholder)
                .load(src)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(appWidgetTarget)
        } catch (e: Exception) {
            // Sets the fallback on the shared RemoteViews only. It reaches the widget with the
            // next push of this RemoteViews.
            remoteViews.setImageViewResource(R.id.imgCourseBigBg, R.color.qs_placeholder)
        }
        // The cover loads outside the try, so an exception while building its URL propagates to
        // updateWidgets.
        Glide.with(context)
            .asBitmap()
            .placeholder(R.color.qs_placeholder)
            .apply(options)
            .load(JDNetwork.getImageURL(data.image_url).toThumbnailImageUrl(50))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(coverTarget)
    }

    /**
     * Fills slot 1's title, progress label and cover image. Only the view ids differ from
     * setClass2 and setClass3.
     */
    private fun setClass1(context: Context, remoteViews: RemoteViews, data: JDCourseWidgetBean) {
        remoteViews.setTextViewText(R.id.textCourseBigName1, data.course_title ?: "")
        remoteViews.setTextViewText(R.id.textCourseBigProgress1, "已学${data.learn_progress}%")
        // The target pushes the shared RemoteViews to every instance once the 80-size thumbnail
        // has loaded, fully cached on disk.
        val widgetProvider = ComponentName(context, JDCourseBigWidgetProvider::class.java)
        val appWidgetTarget = AppWidgetTarget(context, R.id.imgCourseBig1, remoteViews, widgetProvider)
        val options = RequestOptions().optionalTransform(RoundedCorners(4.dp2px()))
        Glide.with(context)
            .asBitmap()
            .placeholder(R.color.qs_placeholder)
            .apply(options)
            .load(JDNetwork.getImageURL(data.image_url).toThumbnailImageUrl(80))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(appWidgetTarget)
    }

    /**
     * Same as setClass1, but bound to the slot 2 title, progress and image ids.
     */
    private fun setClass2(context: Context, remoteViews: RemoteViews, data: JDCourseWidgetBean) {
        remoteViews.setTextViewText(R.id.textCourseBigName2, data.course_title ?: "")
        remoteViews.setTextViewText(R.id.textCourseBigProgress2, "已学${data.learn_progress}%")
        val options = RequestOptions().optionalTransform(RoundedCorners(4.dp2px()))
        val widgetProvider = ComponentName(context, JDCourseBigWidgetProvider::class.java)
        val appWidgetTarget = AppWidgetTarget(context, R.id.imgCourseBig2, remoteViews, widgetProvider)
        Glide.with(context)
            .asBitmap()
            .placeholder(R.color.qs_placeholder)
            .apply(options)
            .load(JDNetwork.getImageURL(data.image_url).toThumbnailImageUrl(80))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(appWidgetTarget)
    }

    /**
     * Same as setClass1, but bound to the slot 3 title, progress and image ids. It is only reached
     * when updateWidgets gets exactly four courses.
     */
    private fun setClass3(context: Context, remoteViews: RemoteViews, data: JDCourseWidgetBean) {
        remoteViews.setTextViewText(R.id.textCourseBigName3, data.course_title ?: "")
        remoteViews.setTextViewText(R.id.textCourseBigProgress3, "已学${data.learn_progress}%")
        val options = RequestOptions().optionalTransform(RoundedCorners(4.dp2px()))
        val widgetProvider = ComponentName(context, JDCourseBigWidgetProvider::class.java)
        val appWidgetTarget = AppWidgetTarget(context, R.id.imgCourseBig3, remoteViews, widgetProvider)
        Glide.with(context)
            .asBitmap()
            .placeholder(R.color.qs_placeholder)
            .apply(options)
            .load(JDNetwork.getImageURL(data.image_url).toThumbnailImageUrl(80))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(appWidgetTarget)
    }
}
