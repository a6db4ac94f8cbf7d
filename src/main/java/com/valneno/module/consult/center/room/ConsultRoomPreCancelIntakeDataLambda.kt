package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDIntakeCancelConfirmData
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelConfirmSheet
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelNotSupportSheet

class ConsultRoomPreCancelIntakeDataLambda(
    private val fragment: JDConsultRoomFragment,
    private val progressId: String
) : (JDIntakeCancelConfirmData) -> Unit {
    override fun invoke(data: JDIntakeCancelConfirmData) {
        // Only an explicit true opens the confirm sheet. A false or null value shows the
        // not-supported sheet with data.message.
        if (data.success == true) {
            // No sheet is shown while the fragment is detached.
            fragment.context?.let {
                JDIntakeCancelConfirmSheet(
                    it, data, ConsultRoomPreCancelIntakeConfirmLambda(fragment, progressId)
                ).show()
            }
        } else {
            fragment.context?.let {
                JDIntakeCancelNotSupportSheet(it, data.message).show()
            }
        }
    }
}
