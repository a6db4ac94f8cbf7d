/*
 * Holds two nullable ids and an optional nested assistant record whose five text fields all
 * default to null.
 */
package com.valneno.module.consult.intake.appointment.intake

class JDConsultAppointmentEnterData(
    val progressId: String?,
    val storeId: String?,
    val assistantVo: AssistantVo? = null,
) {
    class AssistantVo(
        val serviceName: String? = null,
        val image: String? = null,
        val greetings: String? = null,
        val oldUserId: String? = null,
        val name: String? = null,
    )
}
