/*
 * Shows one mood choice as a 70dp image stacked over a background image of the same size, which
 * appears only while the view is selected. setData sets both drawables and setSelected switches
 * the background on or off.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.open.qskit.extension.dp2px

class HomeMainMoodItemView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val backgroundView = ImageView(context)
    private val imageView = ImageView(context)

    init {
        backgroundView.visibility = INVISIBLE
        // Added first so it draws beneath the image.
        addView(backgroundView, 70.dp2px(), 70.dp2px())
        addView(imageView, LayoutParams(70.dp2px(), 70.dp2px()))
        if (isInEditMode) {
            imageView.setBackgroundColor(-0x666667)
        }
    }

    fun setData(image: Int, background: Int) {
        imageView.setImageResource(image)
        backgroundView.setImageResource(background)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // INVISIBLE rather than GONE keeps the background's space in the layout.
        backgroundView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
