/*
 * Bottom sheet that shows the given desc text, which may be null, with a single OK button that
 * simply closes the sheet.
 */
package com.valneno.module.consult.center.room.dialog.intake_cancel

import android.content.Context

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.DialogConsultIntakeCancelSuccessBinding
import com.open.qskit.extension.onClick

class JDIntakeCancelSuccessSheet(context: Context, val desc: String?) :
    JDBaseBottomSheetDialog(context) {

    private val binding = DialogConsultIntakeCancelSuccessBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)

        binding.desc.text = desc

        binding.btnOK.onClick { dismiss() }

    }
}
