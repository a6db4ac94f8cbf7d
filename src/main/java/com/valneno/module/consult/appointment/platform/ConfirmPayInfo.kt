package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData

/*
* 【订单确认页】获取支付信息
* */
suspend fun JDPlatformCounselingVM.fetchPayInfo(): JDCounselingNewData.PayInfo {
    // Pay info is looked up only by this view model's expertId.
    return repository.payInfo(expertId)
}
