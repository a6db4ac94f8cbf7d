package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData

/**
 * Same request as the confirm step. Here renew.newData may also be null, which gives a null time
 * type id.
 */
suspend fun JDPlatformCounselingVM.loadRenewSelectTimeData(renew: JDCounselingNewData.JDCounselingRenew): JDCounselingTimeData {
    return repository.timeData(expertId, renew.newData?.expert?.supportTimeTypeId)
}
