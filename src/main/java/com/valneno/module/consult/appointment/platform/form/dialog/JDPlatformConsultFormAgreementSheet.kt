/*
 * Shows an agreement bottom sheet with an optional top text block and HTML-formatted content,
 * closed by its close button. All setup happens once, in init, when the sheet is constructed.
 */
package com.valneno.module.consult.appointment.platform.form.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.DialogPlatformConsultFormAgreementBinding
import com.open.qskit.extension.onClick

class JDPlatformConsultFormAgreementSheet(
    context: Context,
    topText: String?,
    content: String?
) : JDBaseBottomSheetDialog(context) {

    /**
     * Inflated from the dialog's own layoutInflater when the field is initialized, which happens
     * before init runs.
     */
    private val binding = DialogPlatformConsultFormAgreementBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.9F)
        useContextSkinManager()
        // Both null and "" hide the whole top-text layout, not just its text view.
        if (topText.isNullOrEmpty()) {
            binding.layoutTopText.visibility = View.GONE
        } else {
            binding.layoutTopText.visibility = View.VISIBLE
            binding.tvTopText.text = topText
        }
        // Content goes through HtmlUtil as given, null included, with a fixed colour parsed from a
        // literal hex string.
        HtmlUtil.setHtmlText(binding.tvContent, content, Color.parseColor("#6CB9E0"))
        binding.btnClose.onClick {
            dismiss()
        }
    }
}
