/*
 * Shows a centred notice dialog that is 72dp narrower than the screen and can be closed only
 * through its close view.
 */
package com.valneno.module.listen.bytedance.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdListenForByteDanceSettingDialogBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDListenForByteDanceSettingDialog(context: Context) : QMUIBaseDialog(context, R.style.CommonDialog) {

    private val binding =
        JdListenForByteDanceSettingDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // 居中显示
        window?.attributes?.gravity = Gravity.CENTER

        // 宽度为屏幕宽度减去 72dp
        val params = binding.dialog.layoutParams
        // For example, a 720 px screen at density 2 gives 720 - 144 = 576 px.
        params.width = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 72)


        // With these two calls, neither the back key nor a tap outside closes the dialog, so the
        // close view is the only exit.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.closeView.onClick {
            dismiss()
        }
    }
}
