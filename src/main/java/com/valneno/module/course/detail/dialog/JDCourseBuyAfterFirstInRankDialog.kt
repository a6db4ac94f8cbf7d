/*
 * Shows a centered dialog announcing a first-on-list rank, using text from the bulletin's integral
 * rank. Back press and outside taps are disabled, and the confirm button and the close icon each
 * dismiss the dialog before running their own optional callback.
 */
package com.valneno.module.course.detail.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDCourseBulletin
import com.valneno.smileback.databinding.JdCourseBuyAfterFirstInRankDialogBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDCourseBuyAfterFirstInRankDialog(
    context: Context,
    bulletin: JDCourseBulletin,
    sureClick: ((View) -> Unit)? = null,
    cancelClick: ((View) -> Unit)? = null
) : QMUIBaseDialog(context, R.style.jd_common_CommonAdvertDialog) {
    private val binding = JdCourseBuyAfterFirstInRankDialogBinding.inflate(layoutInflater)

    init {
        val binding = binding
        setContentView(binding.root)
        // A transparent window background lets only the content layout's own background show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is the screen width minus 80dp, so on a 1080px screen at density 3 it is 1080 −
        // 240 = 840px.
        binding.layoutContent.layoutParams.width =
            QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 80)
        // If integral_rank or its text is null, the text view is set to an empty string.
        val content = bulletin.integral_rank?.first_on_list_text ?: ""
        binding.textRankContent.text = content
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btSure.onClick {
            dismiss()
            sureClick?.invoke(it)
        }

        binding.imgRankClose.onClick {
            dismiss()
            cancelClick?.invoke(it)
        }
    }
}
