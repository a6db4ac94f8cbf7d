package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData

/*
* 获取时间数据
* */
suspend fun JDPlatformCounselingVM.fetchCounselingTimeData(counselingNewData: JDCounselingNewData): JDCounselingTimeData {
    val expert = counselingNewData.data.expert
    // Only expert may be null here. When it is missing, null is sent as the time type id.
    return repository.timeData(expertId, expert?.supportTimeTypeId)
}
