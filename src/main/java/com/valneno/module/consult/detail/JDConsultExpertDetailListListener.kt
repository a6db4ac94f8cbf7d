/*
 * Callbacks for taps on a bookable time slot and on the coordinate-time option.
 */
package com.valneno.module.consult.detail

import android.view.View
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay

interface JDConsultExpertDetailListListener {
    // 可预约时间点击
    fun onEnableTimeClick(v: View, time: ConsultShowTimeDay?)

    // 协调时间点击
    fun onCoordinateTimeClick(v: View)
}
