package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData

/**
 * Pay info depends only on expertId, so it does not read the renewal data.
 */
suspend fun JDPlatformCounselingVM.loadRenewConfirmPayInfo(): JDCounselingNewData.PayInfo {
    return repository.payInfo(expertId)
}
