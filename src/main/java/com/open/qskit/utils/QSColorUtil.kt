package com.open.qskit.utils

import android.graphics.Color

object QSColorUtil {

    /**
     * The colour ratio of the way from one colour to the other, channel by channel (alpha
     * included): 0 gives from, 1 gives to.
     */
    fun blendColor(from: Int, to: Int, ratio: Float): Int {
        val r = ratio.coerceIn(0f, 1f)
        val inverse = 1 - r
        val a = Color.alpha(from) * inverse + Color.alpha(to) * r
        val red = Color.red(from) * inverse + Color.red(to) * r
        val green = Color.green(from) * inverse + Color.green(to) * r
        val blue = Color.blue(from) * inverse + Color.blue(to) * r
        return Color.argb(a.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }
}
