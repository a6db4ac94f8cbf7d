/*
 * Reloads form data through the same repository call as requestFormData.
 */
package com.valneno.module.consult.appointment.platform.form

suspend fun JDPlatformCounselingNewFormVM.requestFormDataAgain(quotaPayChannel: String) =
    repository.formData(expertId, quotaPayChannel)
