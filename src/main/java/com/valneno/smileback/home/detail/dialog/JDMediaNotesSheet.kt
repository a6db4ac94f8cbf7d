/*
 * Shows the given styled text in a skinned bottom sheet, passing heightPercent (0.5 by default) to
 * addContentView; the close view dismisses it.
 */
package com.valneno.smileback.home.detail.dialog

import android.text.Spanned
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdHomeDetailDialogInfoBinding
import com.open.qskit.extension.onClick

class JDMediaNotesSheet(context: JDBaseActivity, text: Spanned, heightPercent: Float = 0.5f) : JDBaseBottomSheetDialog(context) {

    private val binding: JdHomeDetailDialogInfoBinding = JdHomeDetailDialogInfoBinding.inflate(layoutInflater)

    init {
        val contentView = binding.root
        addContentView(contentView, heightPercent)
        useContextSkinManager()
        binding.textView.text = text
        binding.closeView.onClick { dismiss() }
    }
}
