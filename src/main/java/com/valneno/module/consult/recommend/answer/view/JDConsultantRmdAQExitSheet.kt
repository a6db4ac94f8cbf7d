/*
 * A bottom sheet that asks whether to exit. Exit closes the sheet and then runs onConfirm, while
 * Cancel only closes it. It uses the activity's skin manager when it has one.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import com.valneno.smileback.databinding.ConsultViewRmdExitSheetBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class JDConsultantRmdAQExitSheet(
    context: Context,
    onConfirm: () -> Unit

) : QMUIBottomSheet(context) {

    private val binding: ConsultViewRmdExitSheetBinding =
        ConsultViewRmdExitSheetBinding.inflate(layoutInflater)

    init {
        setRadius(0)
        addContentView(binding.root)
        if (context is QMUIActivity) {
            setSkinManager(context.skinManager)
        }
        // The sheet is dismissed before the callback runs, so the callback sees it already closed.
        binding.tvExit.onClick {
            dismiss()
           onConfirm()
        }
        binding.tvCancel.onClick {
          dismiss()
        }
    }
}
