package com.open.qskit.im.utils

import com.blankj.utilcode.util.SizeUtils

object QSIMImageUtil {

    private val MAX_SIZE = SizeUtils.dp2px(150f)
    private val MIN_SIZE = SizeUtils.dp2px(60f)

    /**
     * The size an image of width x height is shown at in a message: scaled to fit 150dp, keeping
     * its shape, with no side under 60dp; a square 150dp when the size is unknown.
     */
    fun getShowSize(width: Int, height: Int): IntArray {
        if (width <= 0 || height <= 0) {
            return intArrayOf(MAX_SIZE, MAX_SIZE)
        }
        val scale = MAX_SIZE.toFloat() / maxOf(width, height)
        val showWidth = (width * scale).toInt().coerceIn(MIN_SIZE, MAX_SIZE)
        val showHeight = (height * scale).toInt().coerceIn(MIN_SIZE, MAX_SIZE)
        return intArrayOf(showWidth, showHeight)
    }
}
