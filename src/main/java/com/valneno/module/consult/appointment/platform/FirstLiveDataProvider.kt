/*
 * Acts as a factory function: every invoke constructs a separate, empty UiStateLiveData for the
 * first-load data, and nothing is stored.
 */
package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.open.qskit.mvvm.core.UiStateLiveData

/**
 * 初始数据
 */
internal object FirstLiveDataProvider : () -> UiStateLiveData<JDCounselingNewData.JDCounselingFirst> {
    override fun invoke(): UiStateLiveData<JDCounselingNewData.JDCounselingFirst> = UiStateLiveData()
}
