package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData

/**
 * newData, its expert or its time type id may each be null, and a null id is then passed on
 * unchanged.
 */
suspend fun JDPlatformCounselingVM.loadRenewConfirmTimeData(newData: JDCounselingNewData.DataInner?): JDCounselingTimeData {
    return repository.timeData(expertId, newData?.expert?.supportTimeTypeId)
}
