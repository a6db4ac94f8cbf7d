/*
 * Watches the device orientation sensor and, when the system auto-rotate setting is on, switches
 * the activity between portrait and the two landscape orientations. Raw angles are snapped to 0,
 * 90, 180 or 270 within 20 degrees, and only a change in the snapped value triggers a request. The
 * `lock` flag suppresses returning to portrait. changeLandscapeLock releases it and restores
 * portrait if the device reached 0 while locked. As with any OrientationEventListener, events
 * arrive only after enable().
 */
package com.valneno.module.msg.videoConsult

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.OrientationEventListener

import com.open.qskit.extension.isLandscape

class JDVideoConsultOrientationHelper(private val activity: Activity) :
    OrientationEventListener(activity) {

    /**
     * Snap tolerance in degrees: 75 snaps to 90, 350 to 0, and 45 to nothing.
     */
    private val diff = 20
    /**
     * Last snapped angle. It starts at 0, so an initial reading near 0 requests nothing.
     */
    private var current = 0

    private var lock = false
    private var lockChangedOrientation = false

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN.toInt()) return
        if (!isScreenAutoRotate(activity)) return

        // Snap the sensor angle to the nearest 0/90/180/270 within diff degrees
        var targetOrientation: Int? = null

        if (orientation in (90 - diff)..(90 + diff)) {
            targetOrientation = 90
        } else if (orientation in (180 - diff)..(180 + diff)) {
            targetOrientation = 180
        } else if (orientation in (270 - diff)..(270 + diff)) {
            targetOrientation = 270
        } else if (orientation >= (360 - diff) || orientation <= diff) {
            targetOrientation = 0
        }

        if ((targetOrientation != null) && (this.current != targetOrientation)) {
            this.current = targetOrientation
            // Records that the sensor drove a change since the last call to changeLandscapeLock.
            lockChangedOrientation = true
            // 90 maps to reverse landscape and 270 to landscape. 180 only updates current and
            // requests nothing.
            when (targetOrientation) {
                90 -> {
                    activity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
                270 -> {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                0 -> {
                    // While locked, the portrait request is skipped, but current still becomes 0
                    // so a later unlock can act on it.
                    if (!lock) {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }
        }
    }

    fun resetPortrait() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun changeLandscapeLock(lock: Boolean) {
        this.lock = lock
        // Restores portrait only when unlocking after the sensor reached 0 and the activity is
        // still landscape. The flag is cleared in every case.
        if (!lock && lockChangedOrientation && current == 0 && activity.isLandscape()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        lockChangedOrientation = false
    }

    /**
     * Reads the system accelerometer-rotation setting, treating a missing setting as rotation off.
     */
    fun isScreenAutoRotate(context: Context): Boolean {
        var rotate: Int
        try {
            rotate = Settings.System.getInt(
                context.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION
            )
        } catch (e: Settings.SettingNotFoundException) {
            rotate = 0
            e.printStackTrace()
        }

        return rotate == 1
    }
}
