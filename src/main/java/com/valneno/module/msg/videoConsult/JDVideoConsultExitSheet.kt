/*
 * Bottom sheet that asks the user to confirm leaving or ending a video consult. The exit button
 * sets a flag and dismisses. onConfirm runs only after the sheet detaches from the window and only
 * if that flag is set, so cancel and other dismissals never trigger it.
 */
package com.valneno.module.msg.videoConsult

import android.content.Context
import android.view.LayoutInflater

import com.valneno.module.msg.databinding.JdMsgVideoConsultExitSheetBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class JDVideoConsultExitSheet(
    context: Context,
    finish: Boolean,
    private val onConfirm: () -> Unit
) : QMUIBottomSheet(context) {

    private val binding = JdMsgVideoConsultExitSheetBinding.inflate(LayoutInflater.from(context))
    private var exit = false

    init {
        setRadius(0)
        addContentView(binding.root)
        // When finish is true, the hint says the room closes for both sides; otherwise it is a
        // plain leave prompt.
        if (finish) {
            binding.tvLeaveHintText.text = "结束后双方均不可再进入视频室，确认结束？"
        } else {
            binding.tvLeaveHintText.text = "确定离开视频咨询室吗？"
        }
        binding.tvExit.onClick {
            exit = true
            dismiss()
        }
        binding.tvCancel.onClick {
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Confirm only once the sheet has actually closed
        if (exit) {
            onConfirm()
        }
    }
}
