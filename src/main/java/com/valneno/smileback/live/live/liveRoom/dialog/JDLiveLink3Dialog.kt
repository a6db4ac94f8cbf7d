/*
 * Builds a centred notice on the shared title-and-text dialog layout. The title and text are set
 * in code, the left button is hidden, and the right button only dismisses the dialog.
 */
package com.valneno.smileback.live.live.liveRoom.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.common.databinding.JdCommonTitleTextCenterDialogBinding
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.open.qskit.extension.onClick

/**
 * 连麦已满弹框：同时最多三人连麦，只有一个知道了按钮
 */
class JDLiveLink3Dialog(context: Context) : JDCenterBaseDialog(context) {

    init {
        hideClose()
        val binding = JdCommonTitleTextCenterDialogBinding.inflate(LayoutInflater.from(context))
        binding.tvDialogTitleTextTitle.text = "连麦人数已满"
        binding.tvDialogTitleTextlText.text = "同时最多三人连麦，请稍后再试"
        // GONE removes the left button from the layout rather than leaving an empty space, so one
        // button remains.
        binding.btnTitleTextDialogLeft.visibility = View.GONE
        binding.btnTitleTextDialogRight.text = "知道了"
        binding.btnTitleTextDialogRight.onClick { dismiss() }
        addContentView(binding.root)
    }
}
