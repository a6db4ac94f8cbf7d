package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingChannelInfo

/*
* 获取调配所用的渠道信息
* */
suspend fun JDPlatformCounselingVM.fetchCoordinateChannelInfo(channelNum: String): JDCounselingChannelInfo {
    // channelNum is non-null here, unlike fetchConfirmChannelInfo, which can pass null.
    return repository.channelInfo(channelNum)
}
