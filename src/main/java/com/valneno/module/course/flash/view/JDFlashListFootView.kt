/*
 * A footer view for the flash-sale list that inflates its layout into itself when constructed.
 */
package com.valneno.module.course.flash.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.valneno.smileback.R

class JDFlashListFootView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        // Passing this as root attaches the inflated views as children at once, so no addView call
        // follows.
        LayoutInflater.from(context).inflate(R.layout.jd_course_flash_list_foot_view, this)
    }
}
