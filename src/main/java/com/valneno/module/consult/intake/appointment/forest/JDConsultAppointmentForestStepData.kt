/*
 * Holds the state of one step in the appointment flow. Its kind comes from a TYPE_ constant and
 * its progress from a STATUS_ constant. It also stores whichever selection that step carries. Type
 * and title are fixed at construction, while status and the selections can change.
 */
package com.valneno.module.consult.intake.appointment.forest

import com.valneno.module.consult.intake.appointment.family.model.FamilyEntity
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData
import java.util.ArrayList

class JDConsultAppointmentForestStepData(
    val type: Int,
    var status: Int,
    val title: String
) {
    companion object {
        const val TYPE_TIP = 0x1
        const val TYPE_OBJECT = 0x2
        const val TYPE_STORE = 0x3
        const val TYPE_TIME = 0x4
        const val TYPE_FAMILY = 0x5
        const val TYPE_PARTNER_PHONE = 0x6

        /**
         * Only LOCK and COMPILE have helper checks below; SELECTED must be compared directly.
         */
        const val STATUS_LOCK = 0x0
        const val STATUS_SELECTED = 0x1
        const val STATUS_COMPILE = 0x2
    }

    var target: JDConsultAppointmentForestObjectData.Target? = null
    var store: JDConsultAppointmentForestStoreData.Store? = null
    var time: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval? = null
    var families: ArrayList<FamilyEntity>? = null
    /**
     * Enable starts true and is kept apart from status, so reset() does not change it.
     */
    var enable: Boolean = true

    var partnerPhone: String? = null

    /**
     * Returns the step to locked and clears the target, store and time. Families and partnerPhone
     * are kept.
     */
    fun reset() {
        status = STATUS_LOCK
        target = null
        store = null
        time = null
    }

    fun isLock(): Boolean {
        return status == STATUS_LOCK
    }

    fun isCompile(): Boolean {
        return status == STATUS_COMPILE
    }
}
