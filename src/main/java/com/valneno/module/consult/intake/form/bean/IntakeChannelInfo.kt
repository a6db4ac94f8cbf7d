/*
 * Holds the consultation channel data returned with the intake form.
 */
package com.valneno.module.consult.intake.form.bean

import androidx.annotation.Keep

@Keep
data class IntakeChannelInfo(
    val channelNo: String? = null,
    val channelId: String? = null,
    val channelName: String? = null,
    val crisisDescToUser: List<String>? = null
)
