/*
 * Turns raw sensor angles into activity orientation requests, but only while the system
 * auto-rotate setting is on. Angles snap to 0, 90, 180 or 270 within 20 degrees, and only a change
 * of the snapped angle acts. A landscape lock keeps the activity out of portrait. Releasing the
 * lock restores portrait if the device was turned upright in the meantime.
 */
package com.open.qskit.media

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.OrientationEventListener
import com.open.qskit.extension.isLandscape

@SuppressLint("SourceLockedOrientationActivity")
class QSMediaOrientationHelper(context: Context) : OrientationEventListener(context) {
    private val activity = context as? Activity
    private var current = 0
    private var lock = false
    private var lockChangedOrientation = false
    private val diff = 20
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return
        //转换为标准角度
        val orientationValue : Int ?= when {
            orientation >= 90 - diff && orientation <= 90 + diff ->  90
            orientation >= 180 - diff && orientation <= 180 + diff ->  180
            orientation >= 270 - diff && orientation <= 270 + diff ->  270
            orientation>= 360 - diff || orientation <= diff ->  0
            else -> null
        }

        if(orientationValue !=null && current != orientationValue){
            current = orientationValue
            lockChangedOrientation = true
            activity?.apply {
                // This returns from onOrientationChanged, after current and lockChangedOrientation
                // have already been updated.
                if(isOpenAccelerometer(this).not()) return
                when(orientationValue){
                    0  -> if(lock.not()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    90 -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    270-> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }

    }

    private fun isOpenAccelerometer(context: Context) = kotlin.runCatching {
            Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1
        }.getOrElse(fun(_:Throwable):Boolean{return false})

    fun resetPortrait(){ activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
    fun changeLandscapeLock(lock:Boolean) {
        this.lock = lock
        // Restores portrait only when the device reached 0 degrees since the last lock change and
        // the activity is still landscape. The flag is cleared on every call.
        if (lock.not() && lockChangedOrientation && current == 0 && (activity?.isLandscape() == true)) {
            activity.apply { this?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
        }
        lockChangedOrientation = false
    }
}
