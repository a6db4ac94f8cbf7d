/*
 * Sets up an option-row icon button as a 36dp square with 6dp padding on each side, which leaves
 * 24dp for the icon, scaled down to fit without cropping.
 */
package com.open.qskit.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.open.qskit.extension.dp2px

/**
 * An icon button of the video controls' option row.
 */
class QSVideoSettingImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        val padding = 6.dp2px()
        setPadding(padding, padding, padding, padding)
        scaleType = ScaleType.CENTER_INSIDE
        // This default size applies when the view is added without layout params of its own.
        layoutParams = ViewGroup.LayoutParams(36.dp2px(), 36.dp2px())
    }
}
