/*
 * Shows a bottom sheet whose only content is the given description text and a cancel button that
 * dismisses it.
 */
package com.valneno.module.consult.detail.platform.dialog

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.DialogConsultantEapPriceDescBinding
import com.open.qskit.extension.onClick

class JDConsultantEapPriceSheet constructor(context: Context, desc: String) :
    JDBaseBottomSheetDialog(context) {

    init {
        val binding = DialogConsultantEapPriceDescBinding.inflate(LayoutInflater.from(context))
        val content = binding.root
        addContentView(content)

        binding.btnCancel.onClick { dismiss() }
        binding.desc.text = desc

        // Runs after the content view is added and filled.
        useContextSkinManager()
    }
}
