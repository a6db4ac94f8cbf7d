/*
 * A centred back-confirmation dialog with no close icon and three actions. Confirm dismisses and
 * then runs the caller's callback with the clicked view. Cancel only dismisses. The bottom service
 * text opens customer service and then dismisses.
 */
package com.valneno.module.consult.appointment.platform.form.dialog

import android.content.Context
import android.view.View
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.databinding.DialogPlatformConsultFormBackBinding
import com.open.qskit.extension.onClick

class JDPlatformConsultFormBackDialog(context: Context, onConfirm: (View) -> Unit) :
    JDCenterBaseDialog(context) {

    private val binding = DialogPlatformConsultFormBackBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)
        hideClose()
        binding.btnConfirm.onClick {
            // The dialog is dismissed before onConfirm runs, so the callback always finds it
            // closed.
            dismiss()
            onConfirm(it)
        }
        binding.btnCancel.onClick {
            dismiss()
        }
        binding.tvBottomService.onClick {
            // Opened with the tapped view's context, which is taken before the dialog is
            // dismissed.
            JDRouterHelper.startCustomer(it.context)
            dismiss()
        }
    }
}
