package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.module.consult.intake.appointment.change_time.JDConsultAppointmentChangeTimeDialog
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData

internal class AssessTimeChangeCallback(private val fragment: JDConsultRoomFragment, private val progressId:String,private val vo:RoomIntakeAssessModifyInfo) : ((JDConsultAppointmentTimeData.JDIntakeTimeDayInterval, Int?, JDConsultAppointmentChangeTimeDialog) -> Unit) {
    override fun invoke(
        interval: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval,
        type: Int?,
        dialog: JDConsultAppointmentChangeTimeDialog,
    ) {
        // The dialog argument is unused; interval and a possibly null type go, with the captured
        // progressId and vo, to the fragment's confirm step.
        fragment.showAssessTimeChangeInfoConfirmDialog(progressId, vo, interval, type)
    }
}
