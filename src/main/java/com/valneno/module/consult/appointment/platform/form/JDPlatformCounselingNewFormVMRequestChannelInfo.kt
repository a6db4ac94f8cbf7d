/*
 * Fetches channel info; only the pay channel reaches the repository.
 */
package com.valneno.module.consult.appointment.platform.form

suspend fun JDPlatformCounselingNewFormVM.requestChannelInfo(quotaPayChannel: String) =
    repository.channelInfo(quotaPayChannel)
