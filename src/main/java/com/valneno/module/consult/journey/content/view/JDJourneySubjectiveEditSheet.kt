/*
 * Bottom sheet offering see, edit and cancel actions, with the first two handed to lambdas
 * supplied by the caller. The content view is attached and skinned in init, so the sheet is ready
 * as soon as it is constructed.
 */
package com.valneno.module.consult.journey.content.view

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.ConsultViewJourneyContentSubjectiveEditSheetBinding
import com.open.qskit.extension.onClick

/**
 * 主观题编辑 弹窗
 */
class JDJourneySubjectiveEditSheet(context: Context, onSeeClick: () -> Unit, onEditClick: () -> Unit) :
    JDBaseBottomSheetDialog(context) {
    private val binding = ConsultViewJourneyContentSubjectiveEditSheetBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root)
        useContextSkinManager()
        binding.tvSee.onClick {
            // Each action dismisses the sheet before running its callback, so the sheet is already
            // closing when the callback runs.
            dismiss()
            onSeeClick.invoke()
        }
        binding.tvEdit.onClick {
            dismiss()
            onEditClick.invoke()
        }
        binding.tvCancel.onClick {
            dismiss()
        }
    }
}
