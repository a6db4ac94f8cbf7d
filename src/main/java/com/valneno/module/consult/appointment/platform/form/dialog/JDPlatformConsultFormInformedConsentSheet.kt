/*
 * Shows a bottom sheet with an informed-consent title and HTML-formatted text, with a close button
 * that dismisses it. Title and content are kept as public properties.
 */
package com.valneno.module.consult.appointment.platform.form.dialog

import android.content.Context
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.DialogPlatformConsultFormInfomedConsentBinding
import com.open.qskit.extension.onClick

class JDPlatformConsultFormInformedConsentSheet(
    context: Context,
    val title: String?,
    val content: String?
) : JDBaseBottomSheetDialog(context) {

    private val binding = DialogPlatformConsultFormInfomedConsentBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)
        useContextSkinManager()
        binding.title.text = title
        // The content is converted through sampleFormatHtml before display, unlike the title,
        // which is set as plain text.
        binding.tvContent.text = HtmlUtil.sampleFormatHtml(content)
        binding.btnClose.onClick { dismiss() }
    }
}
