package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelConfirmSheet

class ConsultRoomPreCancelIntakeConfirmLambda(
    private val fragment: JDConsultRoomFragment,
    private val progressId: String
) : (String, JDIntakeCancelConfirmSheet) -> Unit {
    /**
     * The sheet supplies the user's content. progressId, captured at construction, picks which
     * intake is cancelled.
     */
    override fun invoke(content: String, sheet: JDIntakeCancelConfirmSheet) {
        fragment.cancelIntake(progressId, content, sheet)
    }
}
