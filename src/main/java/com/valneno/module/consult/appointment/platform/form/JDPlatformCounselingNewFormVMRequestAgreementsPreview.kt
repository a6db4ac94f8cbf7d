/*
 * Fetches the agreements preview for this expertId and pay channel.
 */
package com.valneno.module.consult.appointment.platform.form

suspend fun JDPlatformCounselingNewFormVM.requestAgreementsPreview(quotaPayChannel: String) =
    repository.agreementsPreview(expertId, quotaPayChannel)
