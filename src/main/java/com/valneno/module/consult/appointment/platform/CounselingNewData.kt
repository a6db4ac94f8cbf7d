package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData

/*
* 获取咨询数据
* */
suspend fun JDPlatformCounselingVM.fetchCounselingNewData(timeId: String): JDCounselingNewData {
    // The request combines this view model's expertId with the caller-supplied timeId.
    return repository.counselingNew(expertId, timeId)
}
