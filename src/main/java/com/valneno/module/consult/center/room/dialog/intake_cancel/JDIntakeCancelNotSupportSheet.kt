/*
 * Bottom sheet that shows the given desc text and offers two buttons. The cancel button only
 * closes the sheet, while the confirm button first calls JDRouterHelper.startCustomer with the
 * tapped view's context and then closes it.
 */
package com.valneno.module.consult.center.room.dialog.intake_cancel

import android.content.Context

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.databinding.DialogConsultIntakeCancelNotSupportBinding
import com.open.qskit.extension.onClick

class JDIntakeCancelNotSupportSheet(context: Context, val desc: String?) :
    JDBaseBottomSheetDialog(context) {

    private val binding = DialogConsultIntakeCancelNotSupportBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)

        binding.desc.text = desc

        binding.btnCancel.onClick { dismiss() }
        binding.btnConfirm.onClick {
            JDRouterHelper.startCustomer(it.context)
            dismiss()
        }

        // Called after the content view and its text are set up, so that the whole sheet is
        // covered.
        useContextSkinManager()
    }
}
