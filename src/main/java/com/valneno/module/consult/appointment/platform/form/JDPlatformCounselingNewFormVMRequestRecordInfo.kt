/*
 * Fetches record info for the view model's recordId from the repository.
 */
package com.valneno.module.consult.appointment.platform.form

suspend fun JDPlatformCounselingNewFormVM.requestRecordInfo() =
    repository.recordInfo(recordId)
