/*
 * Shows one agreement in a bottom sheet with a title, a body and a cancel button. The sheet is
 * made taller unless the agreement type is "price". The body is built from contentArray when it
 * has entries, and otherwise from the HTML content string.
 */
package com.valneno.module.consult.record.detail.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.record.detail.bean.JDConsultRecordDetailData
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.JdConsultReordDetailAgreementContentSheetBinding
import com.open.qskit.extension.onClick

class JDConsultRecordDetailAgreementContentSheet(context: Context, val data: JDConsultRecordDetailData.AgreementVo) : JDBaseBottomSheetDialog(context) {

    private val binding = JdConsultReordDetailAgreementContentSheetBinding.inflate(LayoutInflater.from(context))

    init {
        // The second argument is .5f only when type is exactly "price"; any other value, including
        // null, gets .9f.
        addContentView(binding.root, if (data.type == "price") .5f else .9f)

        binding.agreementTitle.text = data.title
        // A null or empty contentArray makes this chain yield null, so the run block below renders
        // content as HTML instead.
        data.contentArray?.takeIf { it.isNotEmpty() }?.let {
            val builder = SpannableStringBuilder()
            it.forEach { text ->
                if (builder.isNotEmpty())
                    builder.append("\n")
                builder.append(text)
            }
            binding.tvAgreementContent.text = builder
        } ?: run {
            // The hex literal exceeds Int range, so Kotlin types it as Long; toInt keeps the same
            // 32 ARGB bits.
            HtmlUtil.setHtmlText(binding.tvAgreementContent, data.content, 0xFF108EE9.toInt())
        }
        binding.btnCancel.onClick {
            dismiss()
        }
        useContextSkinManager()
    }

}
