package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingChannelInfo
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData

/*
* 【订单确认页】支付渠道信息
* */
suspend fun JDPlatformCounselingVM.fetchConfirmChannelInfo(
    payInfo: JDCounselingNewData.PayInfo?
): JDCounselingChannelInfo {
    // If payInfo or its channelId is null, null is passed on as the channel id.
    return repository.channelInfo(payInfo?.channelId)
}
