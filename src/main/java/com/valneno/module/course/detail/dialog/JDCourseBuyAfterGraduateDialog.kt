/*
 * Shows a centered dialog with confirm, cancel and close controls, with back press and outside
 * taps disabled. Each control dismisses the dialog before invoking its callback. The cancel button
 * and the close icon share one cancel callback.
 */
package com.valneno.module.course.detail.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseBuyAfterGraduateDialogBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDCourseBuyAfterGraduateDialog(
    context: Context,
    sureClick: ((View) -> Unit)? = null,
    cancelClick: ((View) -> Unit)? = null
) : QMUIBaseDialog(context, R.style.jd_common_CommonAdvertDialog) {
    private val binding = JdCourseBuyAfterGraduateDialogBinding.inflate(layoutInflater)

    init {
        val binding = binding
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The 80dp total inset means a 1080px screen at density 3 gets a 1080 − 240 = 840px
        // content width.
        binding.layoutContent.layoutParams.width =
            QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 80)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btSure.onClick {
            dismiss()
            sureClick?.invoke(it)
        }

        binding.btCancel.onClick {
            dismiss()
            cancelClick?.invoke(it)
        }

        // This goes to cancelClick too, so the callback cannot tell the close icon from the cancel
        // button.
        binding.imgRankClose.onClick {
            dismiss()
            cancelClick?.invoke(it)
        }
    }
}
