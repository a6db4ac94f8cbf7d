/*
 * Shows a bottom sheet with the given EAP price description text and a cancel button that
 * dismisses it.
 */
package com.valneno.module.consult.detail.dialog

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.DialogConsultantEapPriceDescBinding
import com.open.qskit.extension.onClick

/**
 * 咨询师详情页：EAP价格说明弹窗
 */
class JDConsultantEapPriceSheet(context: Context, desc: String) : JDBaseBottomSheetDialog(context) {

    init {
        val binding = DialogConsultantEapPriceDescBinding.inflate(LayoutInflater.from(context))
        addContentView(binding.root)
        binding.btnCancel.onClick { dismiss() }
        // The description is set once at construction, so new text needs a new sheet instance.
        binding.desc.text = desc
        useContextSkinManager()
    }
}
