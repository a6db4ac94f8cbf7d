package com.open.qskit.extension

import android.graphics.drawable.ColorDrawable

/**
 * A plain colour with a size, used as image placeholder.
 */
class ColorSizeDrawable(color: Int, private val width: Int, private val height: Int) : ColorDrawable(color) {

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height
}
