package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDAssessTimeUpdateResponse
import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.module.consult.intake.appointment.change_time.JDAssessChangeTimeInfoConfirmDialog
import com.valneno.module.consult.intake.appointment.change_time.JDAssessChangeTimeSuccessActivity
import com.open.qskit.extension.showToast

internal class JDConsultRoomFragmentOnConfirmChangeAssessTimeSuccess(
    private val confirmDialog: JDAssessChangeTimeInfoConfirmDialog,
    private val fragment: JDConsultRoomFragment,
    private val progressId: String,
    private val intakeVo: RoomIntakeAssessModifyInfo,
) :
    ((JDAssessTimeUpdateResponse?) -> Unit) {

    override fun invoke(response: JDAssessTimeUpdateResponse?) {
        // A null response, or a success value other than true, takes the failure branch.
        if (response?.success == true) {
            confirmDialog.dismiss()
            // The time picker is closed as well as the confirm dialog before the success page
            // opens.
            fragment.timeDialog?.dismiss()
            JDAssessChangeTimeSuccessActivity.start(fragment.context, progressId, true)
        } else {
            confirmDialog.dismiss()
            // Times are reloaded so the user can choose again, and the server message is shown.
            fragment.loadAssessTimeForChange(progressId, intakeVo)
            fragment.showToast(response?.message)
        }
    }

}
