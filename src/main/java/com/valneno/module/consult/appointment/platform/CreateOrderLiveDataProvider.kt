/*
 * Acts as a factory function: each invoke returns a fresh UiStateLiveData for order-creation
 * results, and the object caches no value.
 */
package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewCreateInfo
import com.open.qskit.mvvm.core.UiStateLiveData

/**
 * 存储新订单创建的内容
 */
internal object CreateOrderLiveDataProvider : () -> UiStateLiveData<JDCounselingNewCreateInfo.ResultData> {
    override fun invoke(): UiStateLiveData<JDCounselingNewCreateInfo.ResultData> = UiStateLiveData()
}
