package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.module.consult.intake.appointment.change_time.JDConsultAppointmentChangeTimeDialog
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData

internal class AssessTimeDataCallback(private val fragment: JDConsultRoomFragment, private val progressId:String, private val vo:RoomIntakeAssessModifyInfo) : ((JDConsultAppointmentTimeData?) -> Unit) {
    override fun invoke(data: JDConsultAppointmentTimeData?) {
        // At most one time dialog is kept in fragment.timeDialog; its dismiss listener clears the
        // field so a later response opens a new one.
        if (fragment.timeDialog == null) {
            fragment.context?.let { context ->
                JDConsultAppointmentChangeTimeDialog(context, fragment.trackHelper, data?.dayList, AssessTimeChangeCallback(fragment,progressId,vo)).apply {
                    setOnDismissListener { fragment.timeDialog = null }

                    fragment.timeDialog = this
                }
                fragment.timeDialog?.show()
            }
        } else {
            // An already open dialog only gets its day list refreshed
            fragment.timeDialog?.setNewData(data?.dayList)
        }
    }
}
