/*
 * A frame layout that inflates the schedule footer layout into itself at construction, usable from
 * XML or code.
 */
package com.valneno.smileback.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.module.R

class JDScheduleFootView @JvmOverloads  constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_schedule_foot_view, this)
    }
}
