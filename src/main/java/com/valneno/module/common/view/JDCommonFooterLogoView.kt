/*
 * Shows the footer logo outside a list by inflating the same row layout that
 * JDCommonFooterLogoAdapter binds into this frame.
 */
package com.valneno.module.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.valneno.module.common.R

class JDCommonFooterLogoView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        // Passing this as root attaches the inflated row as the frame's child.
        LayoutInflater.from(context).inflate(R.layout.jd_common_item_footer_logo, this)
    }
}
