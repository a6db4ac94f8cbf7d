/*
 * Sealed choice of how the featured element is drawn: a Drawable or a ready-made View, each with
 * its own width and height.
 */
package com.valneno.module.course.evaluate.view

import android.graphics.drawable.Drawable
import android.view.View

sealed class FeaturedStyle {
    data class DrawableStyle(
        val drawable: Drawable,
        val width: Int,
        val height: Int
    ) : FeaturedStyle()
    
    /**
     * Holds a View instance rather than a factory, so each style value refers to one specific
     * view.
     */
    data class CustomViewStyle(
        val view: View,
        val width: Int,
        val height: Int
    ) : FeaturedStyle()
}
