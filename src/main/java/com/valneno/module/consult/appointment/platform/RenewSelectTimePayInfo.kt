package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData

/**
 * This is the same call as loadRenewConfirmPayInfo, and both read only expertId.
 */
suspend fun JDPlatformCounselingVM.loadRenewSelectTimePayInfo(): JDCounselingNewData.PayInfo {
    return repository.payInfo(expertId)
}
