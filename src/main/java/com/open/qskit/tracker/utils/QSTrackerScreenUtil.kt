package com.open.qskit.tracker.utils

import com.blankj.utilcode.util.ScreenUtils

object QSTrackerScreenUtil {

    /**
     * The full screen size in pixels: [width, height].
     */
    fun getScreenSize(): IntArray {
        return intArrayOf(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
    }
}
