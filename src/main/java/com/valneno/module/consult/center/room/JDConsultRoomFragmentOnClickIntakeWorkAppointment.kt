package com.valneno.module.consult.center.room

import android.view.View
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.dialog.JDIntakeTimeFullSheet
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData
import com.open.qskit.router.QSRouters

/**
 *  Intake面谈预约时间回调：无可约时间时提示已约满，否则进入预约页
 */
internal class JDConsultRoomFragmentOnClickIntakeWorkAppointment(
    private val fragment: JDConsultRoomFragment,
    private val view: View,
    private val work: JDConsultRoomDataV5.IntakeWorkData
) :
    ((JDConsultAppointmentTimeData?) -> Unit) {

    override fun invoke(response: JDConsultAppointmentTimeData?) {
        // A null response and an empty day list both count as fully booked, so the full sheet is
        // shown instead of opening booking.
        if (response?.dayList.isNullOrEmpty()) {
            // If the fragment has no context, nothing is shown.
            fragment.context?.let { JDIntakeTimeFullSheet(it).show() }
        } else {
            // The source tag is fixed; the medium comes from the card's module name.
            QSRouters
                .build(view.context)
                .parameter("progressId", work.progressId)
                .parameter("storeId", work.storeId)
                .parameter("jdxl_utm_source", "zxroom")
                .parameter("jdxl_utm_medium", work.moduleName)
                .navigation("/consult_appointment_intake")
        }
    }

}
