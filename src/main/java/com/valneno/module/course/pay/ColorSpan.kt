/*
 * A clickable text span drawn underlined in a fixed color.
 */
package com.valneno.module.course.pay

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

//自定义颜色Span
class ColorSpan(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // Base styling runs first, so the color and underline set below override it.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = true
    }

    override fun onClick(widget: View) {
        // Clicks are only reported to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

}
