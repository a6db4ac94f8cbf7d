/*
 * Shows a centered dialog, without its close control, that offers three choices: confirm leaving,
 * resume, or contact customer service. Each choice first records the same tag through two tracking
 * calls on the supplied helper, then acts. Only confirming reaches the caller, through onConfirm.
 */
package com.valneno.module.consult.appointment.platform.dialog

import android.content.Context
import android.view.View
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.databinding.DialogPlatformConsultConfirmBackBinding
import com.open.qskit.extension.onClick

class JDPlatformConsultAppointmentInfoConfirmBackDialog(
    context: Context,
    val trackHelper: JDConsultTrackHelper,
    onConfirm: (View) -> Unit,
) : JDCenterBaseDialog(context) {

    private val binding = DialogPlatformConsultConfirmBackBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)
        hideClose()

        // Dismisses before calling onConfirm, so the caller's handler runs with this dialog
        // already closed and receives the clicked button.
        binding.btnConfirm.onClick {
            trackHelper.trackButtonClick("confirm_leave")
            trackHelper.trackSelfActionClick(it, null, null, "confirm_leave")
            dismiss()
            onConfirm(it)
        }

        binding.btnCancel.onClick {
            trackHelper.trackButtonClick("resume")
            trackHelper.trackSelfActionClick(it, null, null, "resume")
            dismiss()
        }

        binding.tvBottomService.onClick {
            trackHelper.trackButtonClick("customer_service")
            trackHelper.trackSelfActionClick(it, null, null, "customer_service")
            // The route is started from the clicked view's context before the dialog closes.
            JDRouterHelper.startCustomer(it.context)
            dismiss()
        }
    }

}
