/*
 * A QMUI linear layout that inflates the schedule header progress layout into itself at
 * construction, usable from XML or code.
 */
package com.valneno.smileback.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.R
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDScheduleBlindBoxView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : QMUILinearLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_schedule_header_progress, this)
    }

}
