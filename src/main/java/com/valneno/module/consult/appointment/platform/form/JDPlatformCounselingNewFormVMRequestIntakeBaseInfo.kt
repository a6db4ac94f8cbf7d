/*
 * Fetches intake base info from the repository, taking no arguments.
 */
package com.valneno.module.consult.appointment.platform.form

suspend fun JDPlatformCounselingNewFormVM.requestIntakeBaseInfo() =
    repository.intakeBaseInfo()
