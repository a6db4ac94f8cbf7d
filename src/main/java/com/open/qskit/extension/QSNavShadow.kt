/*
 * Holds shadow settings, defaulting to black, alpha 0.5 and elevation 8.
 */
package com.open.qskit.extension

import android.graphics.Color

data class QSNavShadow(
    val color: Int = Color.BLACK,
    val alpha: Float = 0.5f,
    val elevation: Int = 8,
)
