package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData

/*
* 【订单确认页】获取时间数据
* */
suspend fun JDPlatformCounselingVM.fetchConfirmTimeData(data: JDCounselingNewData.JDCounselingFirst): JDCounselingTimeData {
    // If newData, expert or supportTimeTypeId is missing, null is sent as the time type id.
    return repository.timeData(expertId, data.newData?.expert?.supportTimeTypeId)
}
