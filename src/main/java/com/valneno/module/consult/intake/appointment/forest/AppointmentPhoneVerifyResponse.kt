/*
 * Result of a phone verification call: a success flag and an optional message.
 */
package com.valneno.module.consult.intake.appointment.forest

data class AppointmentPhoneVerifyResponse(
    val success: Boolean? = null,
    val message: String? = null
)
