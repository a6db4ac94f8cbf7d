package com.open.qskit.utils

import android.os.SystemClock

object DoubleUtils {

    private const val MIN_INTERVAL = 500L

    private var lastClickTime = 0L

    /**
     * True when called again within 500 ms of the last accepted click, so that click is ignored.
     */
    fun isFastDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime in 0 until MIN_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
