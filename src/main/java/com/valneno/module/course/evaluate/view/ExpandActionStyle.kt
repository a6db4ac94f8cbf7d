/*
 * Sealed choice of how the expand/collapse control is drawn, with one value per state: a text pair
 * with shared color and size, or a drawable pair.
 */
package com.valneno.module.course.evaluate.view

import android.graphics.drawable.Drawable

/**
 * 展开操作样式
 */
sealed class ExpandActionStyle {
    /**
     * Both labels share one color and one size; only the string differs between the two states.
     */
    data class TextStyle(
        val expandedText: String,
        val collapsedText: String,
        val textColor: Int,
        val textSize: Float
    ) : ExpandActionStyle()

    data class DrawableStyle(
        val expandedDrawable: Drawable,
        val collapsedDrawable: Drawable
    ) : ExpandActionStyle()
}
