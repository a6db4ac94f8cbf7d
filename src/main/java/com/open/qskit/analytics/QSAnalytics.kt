/*
 * Starts the Sensors Analytics SDK and records an install event tagged with the app's download
 * channel. With lazyInit set, init starts the SDK with collection disabled and skips the install
 * event until lazyInit() is called, which relies on init having already created the shared
 * instance.
 */
package com.open.qskit.analytics

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.open.qskit.QSApp
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

object QSAnalytics {
    private val TAG = QSAnalytics::class.java.simpleName

    fun init(context: Context, url: String?, lazyInit: Boolean = false) {
        // A null or blank URL only logs an error, and the SDK is not started.
        if (url.isNullOrBlank()) {
            Log.e(TAG, "统计配置错误")
            return
        }
        val isAppDebug = AppUtils.isAppDebug()
        val options = SAConfigOptions(url)
        options.enableLog(isAppDebug)
        options.enableTrackAppCrash()
        // Debug builds flush every 5000 ms; release builds every 60 * 60 * 1000 = 3,600,000 ms,
        // one hour.
        options.setFlushInterval(if (isAppDebug) 5000 else 60 * 60 * 1000)
        // 打开自动采集, 并指定追踪哪些 AutoTrack 事件
        // 采集 AppStart  AppEnd  AppViewScreen  AppClick 四种事件
        val eventType = 15
        options.setAutoTrackEventType(eventType)

        if (lazyInit){
            options.disableDataCollect()
        }
        SensorsDataAPI.startWithConfigOptions(context, options)
        // 打开 Fragment 页面浏览
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        if (!lazyInit){
            trackInstallation()
        }
    }

    fun lazyInit(){
        SensorsDataAPI.sharedInstance().enableDataCollect()
        trackInstallation()
    }

    private fun trackInstallation() {
        try {
            val properties = JSONObject()
            //记录App的下载渠道
            properties.put("DownloadChannel", QSApp.channel)
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
