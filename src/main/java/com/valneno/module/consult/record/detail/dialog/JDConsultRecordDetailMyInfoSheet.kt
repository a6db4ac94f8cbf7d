/*
 * Lists a consult record's agreements in a bottom sheet with a cancel button. The sheet hands
 * data.agreements to a private adapter. That adapter shows each agreement's name and status, and
 * passes row taps to onClickAgreement from IJDConsultRecordDetailAgreementClick. Only the
 * agreements field of data is read here.
 */
package com.valneno.module.consult.record.detail.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.record.detail.bean.JDConsultRecordDetailData
import com.valneno.module.consult.record.detail.view.IJDConsultRecordDetailAgreementClick
import com.valneno.smileback.databinding.JdConsultRecordDetailMyInfoSheetItemBinding
import com.valneno.smileback.databinding.JdConsultReordDetailMyInfoSheetBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick

class JDConsultRecordDetailMyInfoSheet(context: Context, val data: JDConsultRecordDetailData):
    JDBaseBottomSheetDialog(context) {

    private val binding = JdConsultReordDetailMyInfoSheetBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root,.5f)
        // The list may be null, since the adapter's constructor accepts List?.
        binding.rvMyAgreement.adapter = AgreementAdapter(data.agreements)
        binding.btnCancel.onClick {
            dismiss()
        }
        useContextSkinManager()
    }

    /**
     * Implementing IJDConsultRecordDetailAgreementClick gives the adapter the onClickAgreement
     * handler that its rows call.
     */
    private class AgreementAdapter(data: List<JDConsultRecordDetailData.AgreementVo>?) : BaseSingleTypeAdapter<JDConsultRecordDetailData.AgreementVo, JdConsultRecordDetailMyInfoSheetItemBinding>(data), IJDConsultRecordDetailAgreementClick {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultRecordDetailMyInfoSheetItemBinding
        ) {
            // The click is bound once per created holder rather than on each bind, and the
            // callback's three arguments go unchanged to onClickAgreement.
            bindClick(holder) { v, d, i ->
                onClickAgreement(v, d, i)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultRecordDetailMyInfoSheetItemBinding,
            data: JDConsultRecordDetailData.AgreementVo,
            position: Int
        ) {
            // Every row after the first shows its divider and the first row hides it, so dividers
            // appear only between rows.
            binding.vDivider.visibility = if (position > 0 ) View.VISIBLE else View.GONE
            binding.tvAgreementName.text = data.name
            binding.tvAgreementStatus.text = data.status
        }
    }
}
