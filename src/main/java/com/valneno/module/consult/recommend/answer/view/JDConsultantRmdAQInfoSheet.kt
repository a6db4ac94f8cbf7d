/*
 * Shows an HTML-formatted info text in a square-cornered bottom sheet. It uses the host's skin
 * manager when opened from a QMUIActivity and closes when cancel is tapped.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.ConsultViewRmdInfoSheetBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class JDConsultantRmdAQInfoSheet(context: Context, info: String) :
    QMUIBottomSheet(context) {

    private val binding = ConsultViewRmdInfoSheetBinding.inflate(layoutInflater)

    init {
        setRadius(0)
        addContentView(binding.root)
        // The text goes through HtmlUtil before display, so any markup in info is formatted rather
        // than shown raw.
        binding.tvInfo.text = HtmlUtil.sampleFormatHtml(info)
        if (context is QMUIActivity)
            setSkinManager(context.skinManager)
        binding.tvCancel.onClick {
            dismiss()
        }
    }

}
