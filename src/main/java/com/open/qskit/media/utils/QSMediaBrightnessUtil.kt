package com.open.qskit.media.utils

import android.content.Context
import android.provider.Settings
import android.view.WindowManager
import com.blankj.utilcode.util.ActivityUtils

/**
 * The screen brightness of the activity showing a video, 0..1.
 */
object QSMediaBrightnessUtil {

    /**
     * The activity's own brightness, or the system brightness while it follows the system.
     */
    fun getBrightness(context: Context): Float {
        val window = ActivityUtils.getActivityByContext(context)?.window
        val value = window?.attributes?.screenBrightness ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        if (value >= 0) {
            return value
        }
        val system = try {
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            128
        }
        return system / 255f
    }

    /**
     * Sets the activity's brightness, kept within 0.01..1 so the screen never goes black.
     */
    fun setBrightness(context: Context, brightness: Float) {
        val window = ActivityUtils.getActivityByContext(context)?.window ?: return
        val attributes = window.attributes
        attributes.screenBrightness = brightness.coerceIn(0.01f, 1f)
        window.attributes = attributes
    }
}
