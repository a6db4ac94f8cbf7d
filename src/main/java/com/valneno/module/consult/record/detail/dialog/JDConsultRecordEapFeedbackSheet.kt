/*
 * Shows the answers of a submitted form in a bottom sheet with a cancel button. Only the values of
 * the first entry in data.result are listed. A null result, or an empty one, gives the adapter a
 * null list. Each row shows a running number, the question's showLabel and the answered value.
 */
package com.valneno.module.consult.record.detail.dialog

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.record.detail.bean.JDConsultEapFormResult
import com.valneno.smileback.databinding.JdConsultRecordEapFeedbackSheetBinding
import com.valneno.smileback.databinding.JdConsultRecordEapFeedbackSheetItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick

class JDConsultRecordEapFeedbackSheet(context: Context, val data: JDConsultEapFormResult): JDBaseBottomSheetDialog(context) {

    init {
        // The binding is a local here because nothing outside init reads it.
        val binding = JdConsultRecordEapFeedbackSheetBinding.inflate(LayoutInflater.from(context))
        addContentView(binding.root,.9f)
        // getOrNull(0) returns null for an empty list instead of throwing, and any later results
        // are ignored.
        binding.rvForm.adapter = FormAdapter(data.result?.getOrNull(0)?.values)
        binding.btnCancel.onClick {
            dismiss()
        }
        useContextSkinManager()
    }

    /**
     * Rows have no click handling, because onCreateViewHolder is empty.
     */
    private class FormAdapter(data: List<JDConsultEapFormResult.ValueVo>?) : BaseSingleTypeAdapter<JDConsultEapFormResult.ValueVo, JdConsultRecordEapFeedbackSheetItemBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultRecordEapFeedbackSheetItemBinding
        ) {

        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultRecordEapFeedbackSheetItemBinding,
            data: JDConsultEapFormResult.ValueVo,
            position: Int
        ) {
            // Numbers start at one: position 0 shows "1." and position 4 shows "5.".
            binding.tvQNumber.text = "${position + 1}."
            binding.tvQTitle.text = data.showLabel
            binding.tvQDesc.text = data.value
        }

    }
}
