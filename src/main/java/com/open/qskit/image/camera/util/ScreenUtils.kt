/*
 * Reads the current display width in pixels from the context's resources, or 0 when the context is
 * null.
 */
package com.open.qskit.image.camera.util

import android.content.Context

object ScreenUtils {

    fun getScreenWidth(context: Context?): Int {
        return context?.resources?.displayMetrics?.widthPixels ?: 0
    }
}
