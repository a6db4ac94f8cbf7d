/*
 * Builds a zero-radius bottom sheet with a confirm and a cancel button; confirm runs the given
 * callback and then dismisses, while cancel only dismisses.
 */
package com.valneno.module.consult.recommend.main.view

import android.content.Context

import com.valneno.smileback.databinding.ConsultViewRmdCanceFollowSheetBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class JDConsultantRmdCancelFollowSheet(context: Context, onConfirm: () -> Unit) : QMUIBottomSheet(context) {

    private val binding: ConsultViewRmdCanceFollowSheetBinding = ConsultViewRmdCanceFollowSheetBinding.inflate(layoutInflater)

    init {
        setRadius(0)
        addContentView(binding.root)

        // The skin manager is shared only when the host is a QMUIActivity; any other context
        // leaves the sheet without one.
        if (context is QMUIActivity) {
            setSkinManager(context.skinManager)
        }

        binding.tvConfirm.onClick {
            onConfirm.invoke()
            dismiss()
        }
        binding.tvCancel.onClick {
            dismiss()
        }
    }

}
