/*
 * Result of a successful appointment booking, holding type, case manager and talk guide from
 * construction. The chosen target, store, time interval and a local progress id are mutable fields
 * filled in afterwards.
 */
package com.valneno.module.consult.appointment.success

import com.valneno.module.consult.appointment.forest.JDConsultAppointmentForestObjectData
import com.valneno.module.consult.appointment.forest.JDConsultAppointmentForestStoreData
import com.valneno.module.consult.appointment.intake.JDConsultAppointmentTimeData

class JDConsultAppointmentSuccessData(
    val typeId: String?,
    val caseManagerVo: CaseManagerVo?,
    val talkGuide: GuideInfo?
) {
    // 儿童
    fun isChildren(): Boolean = typeId == "2"

    /**
     * The selected target, store and time start as null and must be assigned before they are read.
     */
    var target: JDConsultAppointmentForestObjectData.Target? = null

    var store: JDConsultAppointmentForestStoreData.Store? = null

    var time: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval? = null

    var localProgressId: String? = null

    class CaseManagerVo(
        val cmId: String?,
        val cmImage: String?,
        val cmName: String?,
    )

    class GuideInfo(
        val title: String?,
        val descList: List<String>?
    )
}
