/*
 * Drives a home-screen widget that shows one picture and opens a deep link when tapped. On each
 * system update it first redraws from the JSON cached in JDWidgetSp.aiData, then refresh fetches
 * new JSON, caches it and redraws again. updateWidget sets the click action and pushes the layout
 * before updateWidgetImage loads the picture asynchronously with Glide into the same RemoteViews.
 * The JSON list's first entry serves the light skin and its second the dark skin.
 */
package com.valneno.smile.widget.ai

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.widget.RemoteViews
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.AppWidgetTarget
import com.google.gson.reflect.TypeToken
import com.valneno.module.widget.R
import com.valneno.smile.widget.utils.JDWidgetSp
import com.valneno.smileback.net.ApiS
import com.open.qskit.mvvm.core.execute
import com.open.qskit.skin.QSSkinManager
import kotlinx.coroutines.GlobalScope

class JDAiWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // A null argument skips both the cached redraw and the network refresh.
        if (context == null || appWidgetManager == null || appWidgetIds == null) {
            return
        }
        // Drawing from the cache first shows a picture before the request returns.
        updateWidget(context, JDWidgetSp.aiData, appWidgetIds)

        refresh(context,appWidgetIds)
    }

    companion object {

        fun refresh(context: Context, appWidgetIds: IntArray? = null) {
            GlobalScope.execute {
                ApiS.get<String>("/capi/consultation/consultants/assistant/widgetPicture").data()
            }.observeForever {
                // Only success is handled, so a failed request leaves the cached JSON and the
                // widget as they were.
                onSuccess {
                    // Caching before drawing lets the next onUpdate redraw from this response.
                    JDWidgetSp.aiData = it
                    updateWidget(context,it,appWidgetIds)
                }
            }
        }

        fun updateWidget(context: Context, data: String?, appWidgetIds: IntArray? = null) {
            /// 设置点击跳转
            val remoteView = RemoteViews(context.packageName, R.layout.jd_widget_ai)
            val schemeUrl = "valneno:////consultation?tabIndex=5&jdxl_utm_source=ai_assistant_widget_android&jdxl_utm_term=0&jdxl_utm_campaign=ai_assistant_widget_android&jdxl_utm_medium=ai_assistant_widget_android"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl))
            // Request code 0 with FLAG_UPDATE_CURRENT gives every widget instance one shared
            // PendingIntent. Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            remoteView.setOnClickPendingIntent(R.id.imageView, pendingIntent)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Given ids update only those widgets; null updates every instance of this provider
            // through its ComponentName.
            if (appWidgetIds != null) {
                appWidgetManager.updateAppWidget(appWidgetIds, remoteView)
            } else {
                appWidgetManager.updateAppWidget(ComponentName(context, JDAiWidgetProvider::class.java), remoteView)

            }

            // This runs after updateAppWidget, so the tap action is in place even when the image
            // is missing or fails to load.
            updateWidgetImage(context, remoteView,data,appWidgetIds)
        }

        private fun updateWidgetImage(context: Context, remoteView: RemoteViews, data: String?, appWidgetIds: IntArray? = null) {
            // Null or blank JSON leaves the widget without a picture update.
            if (data.isNullOrBlank()) return
            // Any exception from parsing or starting the load is swallowed, leaving only the
            // layout and click action.
            try {
                val listType = TypeToken.getParameterized(List::class.java, JDWidgetAiData::class.java).type
                val dataList = GsonUtils.fromJson<List<JDWidgetAiData>>(data, listType)
                // Both the light and dark entries are indexed, so a list with fewer than two
                // entries is skipped.
                if (dataList.size < 2) return
                // With two entries, the dark skin picks index 1 and any other skin picks index 0.
                val aiData = if(QSSkinManager.isAppDarkSkin()) dataList[1] else dataList[0]

                // The target repeats updateWidget's choice: the given ids, or else all instances
                // of this provider.
                val appWidgetTarget = if(appWidgetIds != null) AppWidgetTarget(
                    context,
                    R.id.imageView,
                    remoteView,
                    *appWidgetIds
                ) else AppWidgetTarget(
                    context,
                    R.id.imageView,
                    remoteView,
                    ComponentName(context, JDAiWidgetProvider::class.java)
                )
                //1.判断是否支持Android12+
                //2.是：直接加载
                //3.否：进行图片裁剪
                var builder =
                    Glide.with(context)
                        .asBitmap()
                        .load(aiData.image)

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    val modulePx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        155f,
                        context.resources.displayMetrics
                    )
                        .toInt()
                    val roundedPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        context.resources.displayMetrics
                    )
                        .toInt()
                    // At density 2.0, the bitmap becomes 310 by 310 px with a 40 px corner radius.
                    builder = builder.override(modulePx, modulePx)
                        .transform(RoundedCorners(roundedPx))
                }

                // The load is asynchronous, and the target pushes the bitmap into the widgets when
                // it is ready.
                builder.into(appWidgetTarget)
            } catch (ignored: Throwable) {

            }


        }

    }


}
