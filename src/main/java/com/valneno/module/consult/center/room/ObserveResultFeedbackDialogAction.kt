package com.valneno.module.consult.center.room

import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultResultFeedbackDialog

internal class ObserveResultFeedbackDialogAction(private val fragment: JDConsultRoomFragment) : Function1<JDPlatformConsultResultFeedbackDialog, Unit> {
    override fun invoke(it: JDPlatformConsultResultFeedbackDialog) {
        // Remembers the dialog being shown, so ObservePopDataAction does not queue its item again.
        fragment.currentConsultResultFeedbackDialog = it
    }
}
