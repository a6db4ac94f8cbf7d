/*
 * Builds a non-cancelable confirmation dialog for finishing a video consult. It inflates a view
 * binding and sizes its content to the screen width less a margin. It wires a leave button and an
 * optional next button to caller callbacks. Each button runs its callback and then closes the
 * dialog.
 */
package com.valneno.module.msg.videoConsult.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.msg.R
import com.valneno.module.msg.databinding.JdMsgDialogVideoConsultFinishBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDVideoConsultFinishDialog constructor(
    context: Context,
    showNext: Boolean,
    onClickLeave: () -> Unit,
    onClickNext: () -> Unit
) : QMUIBaseDialog(context, R.style.jd_common_CommonDialog) {

    private val binding = JdMsgDialogVideoConsultFinishBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // With this off, neither the back key nor an outside touch closes the dialog, so only the
        // buttons dismiss it.
        setCancelable(false)
        binding.contentView.let {
            // The width is the screen width minus 80dp; for example, 1080px at density 3 gives
            // 1080 - 240 = 840px.
            it.layoutParams.width =
                QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 80)
        }
        // The caller's callback runs before dismiss, so it still sees the dialog as showing.
        binding.btnLeave.onClick {
            onClickLeave()
            dismiss()
        }
        if (showNext) {
            binding.btnNext.run {
                visibility = View.VISIBLE
                onClick {
                    onClickNext()
                    dismiss()
                }
            }
        } else {
            // When hidden, the button gets no click handler, so onClickNext is never called.
            binding.btnNext.run {
                visibility = View.GONE
            }
        }
    }

}
