/*
 * Holds the result shown after an appointment is submitted: type, case manager, talk guide,
 * progress id and submit time from the constructor. Store, target, time slot and a local progress
 * id stay null until they are assigned after construction.
 */
package com.valneno.module.consult.intake.appointment.success

import com.valneno.module.consult.intake.appointment.forest.JDConsultAppointmentForestObjectData
import com.valneno.module.consult.intake.appointment.forest.JDConsultAppointmentForestStoreData
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData

class JDConsultAppointmentSuccessData(
    val typeId: String? = null,
    val caseManagerVo: CaseManagerVo? = null,
    val talkGuide: GuideInfo? = null,
    val progressId: String? = null,
    val submitTimestamp: Long?,
    val submitTime : SubmitTime? = null
) {

    data class SubmitTime(
        val month: String?,
        val day: String?,
        val time: String?
    )

    class CaseManagerVo(
        val cmId: String?,
        val cmImage: String?,
        val cmName: String?,
        val title: String?
    )

    class GuideInfo(
        val title: String?,
        val descList: List<String>?
    )

    var store: JDConsultAppointmentForestStoreData.Store? = null
    var target: JDConsultAppointmentForestObjectData.Target? = null
    var time: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval? = null
    var localProgressId: String? = null

    /**
     * True only when typeId is exactly "2"; null or any other value, such as "1", gives false.
     */
    val isChildren
        get() = typeId == "2"
}
