/*
 * Bottom sheet with an exit action and a cancel action; each one dismisses the sheet and then
 * passes the clicked view to its own callback.
 */
package com.valneno.module.consult.recommend.answer.dialog

import android.content.Context
import android.view.View
import com.valneno.smileback.databinding.ConsultViewRmdExitSheetBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class JDConsultantRmdAQExitSheet(
    context: Context,
    onCancel: (View) -> Unit,
    onConfirm: (View) -> Unit
) : QMUIBottomSheet(context) {

    private val binding: ConsultViewRmdExitSheetBinding =
        ConsultViewRmdExitSheetBinding.inflate(layoutInflater)

    init {
        setRadius(0)
        addContentView(binding.root)
        // The skin manager is taken only when the context is a QMUIActivity; any other context
        // leaves the sheet without one.
        if (context is QMUIActivity) {
            setSkinManager(context.skinManager)
        }
        binding.tvExit.onClick {
            dismiss()
            onConfirm(it)
        }
        binding.tvCancel.onClick {
            dismiss()
            onCancel(it)
        }
    }
}
