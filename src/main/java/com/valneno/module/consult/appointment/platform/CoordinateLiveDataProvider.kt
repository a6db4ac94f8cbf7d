/*
 * Acts as a factory function: each invoke builds a new, empty UiStateLiveData for coordinate data,
 * so callers never share one holder.
 */
package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.open.qskit.mvvm.core.UiStateLiveData

internal object CoordinateLiveDataProvider : () -> UiStateLiveData<JDCounselingNewData.JDCounselingCoordinate> {

    /**
     * 获取调配状态
     */
    override fun invoke(): UiStateLiveData<JDCounselingNewData.JDCounselingCoordinate> = UiStateLiveData()
}
