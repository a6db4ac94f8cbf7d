package com.valneno.module.setting.video.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

/**
 * Reads the system states that stop playback in the background (power saving, battery
 * optimisation, background data) and opens the system screens that change them.
 */
object BackGroundSettingUtils {

    /**
     * Null when the power service is not available.
     */
    fun isPowerSaveMode(context: Context): Boolean? {
        val pm = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        return pm?.isPowerSaveMode
    }

    fun isVivoDevice(): Boolean {
        return "vivo".equals(Build.BRAND, ignoreCase = true) || "vivo".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    /**
     * True when the app is on the battery optimisation white list (always true below API 23).
     */
    fun isIgnoringBattery(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val pm = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }

    /**
     * True when the system restricts this app's background data (Data Saver), so it needs setting.
     */
    fun backgroundGetDataStatus(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }

    /**
     * type "powerSaving" opens the battery saver screen, "autoStart" the app's detail screen where
     * start-up and background rights are set.
     */
    fun jump(context: Context, type: String) {
        val intent = if (type == "powerSaving" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
        } else {
            appDetailsIntent(context)
        }
        start(context, intent)
    }

    @SuppressLint("BatteryLife")
    fun setBatteryOptimizations(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:" + context.packageName)
        start(context, intent)
    }

    fun jumpNetworkOrBgGetData(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, Uri.parse("package:" + context.packageName))
        } else {
            appDetailsIntent(context)
        }
        start(context, intent)
    }

    private fun appDetailsIntent(context: Context): Intent {
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
    }

    /**
     * Falls back to the app's detail screen when the device has no such settings screen.
     */
    private fun start(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            val fallback = appDetailsIntent(context)
            if (context !is android.app.Activity) fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(fallback)
            } catch (ignored: Exception) {
            }
        }
    }
}
