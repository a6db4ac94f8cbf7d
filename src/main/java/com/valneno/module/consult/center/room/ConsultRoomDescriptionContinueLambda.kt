/*
 * Confirm handler for the notice dialog. It asks the room fragment to load assess times for the
 * task card's progressId with the intake modify info. Then it dismisses the notice dialog passed
 * in and the description dialog captured at construction, so both close in one tap.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.module.consult.intake.appointment.change_time.JDConsultAppointmentChangeDescriptionDialog

class ConsultRoomDescriptionContinueLambda(
    private val fragment: JDConsultRoomFragment,
    private val vo: JDConsultRoomDataV5.CounselingTaskCardRespBean,
    private val modifyIntakeVo: RoomIntakeAssessModifyInfo,
    private val descriptionDialog: JDConsultAppointmentChangeDescriptionDialog
) : (JDCenterBaseDialog) -> Unit {
    override fun invoke(dialog: JDCenterBaseDialog) {
        fragment.loadAssessTimeForChange(vo.progressId, modifyIntakeVo)
        dialog.dismiss()
        descriptionDialog.dismiss()
    }
}
