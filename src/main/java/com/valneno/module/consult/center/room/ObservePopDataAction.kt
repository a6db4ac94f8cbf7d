package com.valneno.module.consult.center.room

import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultResultFeedbackDialog
import com.valneno.module.consult.center.room.bean.JDCounselingPopData

internal class ObservePopDataAction(private val fragment: JDConsultRoomFragment) : Function1<JDCounselingPopData?, Unit> {
    override fun invoke(data: JDCounselingPopData?) {
        val context = fragment.context
        // Dialogs need a Context, so a detached fragment shows no popups.
        if (context == null) return
        // Pending dialogs are cancelled before the emptiness check, so a null or empty list still
        // clears the queue.
        fragment.taskHelper.cancelAll()
        if (data?.popItems.isNullOrEmpty()) return
        data?.popItems?.forEach { item ->
            // Skip the item whose dialog is currently shown
            if (item.recordId == fragment.currentConsultResultFeedbackDialog?.item?.recordId) {
                return@forEach
            }
            // Only pop types 0, 1 and 2 get a dialog; other types are ignored.
            if (item.popType == 0 || item.popType == 1 || item.popType == 2) {
                fragment.taskHelper.pushDialog(
                    fragment, JDPlatformConsultResultFeedbackDialog(
                        context, item, ObserveResultFeedbackDialogAction(fragment),
                        ObserveCounselingPopRemoveAction(fragment)
                    )
                )
            }
        }
    }
}
