/*
 * Loads form data for the view model's expertId and pay channel.
 */
package com.valneno.module.consult.appointment.platform.form

suspend fun JDPlatformCounselingNewFormVM.requestFormData(quotaPayChannel: String) =
    repository.formData(expertId, quotaPayChannel)
