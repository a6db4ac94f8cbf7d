/*
 * Holds optional assistant details; every field is nullable and defaults to null when absent.
 */
package com.valneno.module.consult.intake.appointment.intake

class JDConsultAppointmentTimeDiscussData(
    val assistantVo: AssistantVo? = null
) {
    class AssistantVo(
        val serviceName: String? = null,
        val image: String? = null,
        val greetings: String? = null,
        val oldUserId: String? = null,
        val name: String? = null
    )
}
