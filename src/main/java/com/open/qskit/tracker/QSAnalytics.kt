/*
 * Starts the Sensors Analytics SDK from a server URL and then records an install event tagged with
 * the app channel. init builds the SDK options, picks the context to start with, starts the SDK,
 * turns on fragment screen tracking and finally calls trackInstallation. trackInstallation uses
 * the shared SDK instance, so it must run after the SDK has been started.
 */
package com.open.qskit.tracker

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.open.qskit.QSApp
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

object QSAnalytics {
    private const val TAG = "QSAnalytics"

    fun init(context: Context,
             url: String?,
             callByLazy: Boolean = false
    ) {
        // A null or blank URL only logs an error, so the SDK is never started and no install event
        // is sent.
        if (url.isNullOrBlank()) {
            Log.e(TAG, "统计配置错误")
            return
        }

        // Debug builds log SDK activity and flush every 5 seconds (5 * 1000 ms); other builds
        // flush every hour.
        val isDebug = AppUtils.isAppDebug()

        // 配置SDK
        val saConfigOptions = SAConfigOptions(url)
                .enableLog(isDebug)
                .enableTrackAppCrash()
                .setFlushInterval(if (isDebug) 5 * 1000 else 60 * 60 * 1000) // 默认一个小时
                .setAutoTrackEventType(15) // 启动、退出、点击、页面浏览
                .apply {
                    // 渠道统计
                    enableAutoAddChannelCallbackEvent(true)
                }

        // 初始化SDK
        val activity = if (callByLazy) { // 延迟初始化SDK，直接传入activity,有可能空
            // When called lazily, the top activity is used if one exists; otherwise the given
            // context is used.
            val tmpActivity = ActivityUtils.getTopActivity()
            if (tmpActivity != null) {
                tmpActivity
            } else {
                context
            }
        } else { // 正常情况，application中初始化，传入ApplicationContext
            context
        }
        SensorsDataAPI.startWithConfigOptions(activity, saConfigOptions)
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()

        // This comes after startWithConfigOptions because trackInstallation reads the shared
        // instance that call sets up.
        trackInstallation()
    }

    /**
     * 渠道统计
     */
    private fun trackInstallation() {
        try {
            val param = JSONObject()
            // If put throws JSONException, the stack trace is printed and no install event is
            // tracked.
            param.put("DownloadChannel", QSApp.channel)

            // 这里第一个参数是事件名称，可以根据中需求进行修改
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", param)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
