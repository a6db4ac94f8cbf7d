/*
 * Checks and requests fine and coarse location permission, and picks a location from the cached
 * fixes of enabled providers. It never asks for a new fix, so the result can be stale or null.
 */
package com.open.qskit.tracker.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

object QSTrackerLocationUtil {

    fun checkHasPermission(context: Context): Boolean {
        // Below API 23 permissions are granted at install time. From API 23 both permissions must
        // be granted to return true.
        if (Build.VERSION.SDK_INT < 23) return true
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) return false
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) return false
        return true
    }

    /**
     * The user's answer arrives in the Activity's onRequestPermissionsResult with this
     * requestCode, which defaults to 100.
     */
    fun requestPermission(activity: Activity, requestCode: Int = 100) {
        if (Build.VERSION.SDK_INT < 23) return
        val requestPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.requestPermissions(requestPermissions, requestCode)
    }

    // Picks the most accurate last known location across enabled providers
    fun getLastKnownLocation(): Location? {
        var location: Location? = null
        try {
            val systemService = Utils.getApp().getSystemService(Context.LOCATION_SERVICE)
            val locationManager = systemService as LocationManager?
            if (null != locationManager) {
                val providers = locationManager.getProviders(true)
                for (provider in providers) {
                    // Providers with no cached fix are skipped. A smaller accuracy radius wins,
                    // e.g. a GPS fix with accuracy 5 replaces a network fix with accuracy 30.
                    val lastKnownLocation = locationManager.getLastKnownLocation(provider) ?: continue
                    if (null == location) {
                        location = lastKnownLocation
                    } else if (lastKnownLocation.accuracy < location.accuracy) {
                        location = lastKnownLocation
                    }
                }
            }
        } catch ( e : Exception ) {
            LogUtils.e("定位异常: ${e.message}")
        }

        return location
    }

}
