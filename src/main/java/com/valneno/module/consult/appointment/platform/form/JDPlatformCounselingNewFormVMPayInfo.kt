/*
 * Asks the repository for the expert's pay info; a null expertId is sent as an empty string.
 */
package com.valneno.module.consult.appointment.platform.form

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData

internal suspend fun JDPlatformCounselingNewFormVM.payInfo(): JDCounselingNewData.PayInfo? {
    return repository.payInfo(expertId.orEmpty())
}
