/*
 * Bottom sheet with a fixed description in which the bracketed label is a tappable link that opens
 * the consultation route with a tab index and then closes the sheet. The OK button only closes it.
 */
package com.valneno.module.consult.center.room.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.DialogConsultIntakeTimeFullBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation

/**
 * 初访时间已满的提示弹窗
 */
class JDIntakeTimeFullSheet(context: Context) : JDBaseBottomSheetDialog(context) {
    private val binding = DialogConsultIntakeTimeFullBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)

        val desc = "如果您希望尽早与咨询师开始工作，您可以在【全部咨询师】中直接预约心理咨询。"
        val indexStart = desc.indexOf("【全部咨询师】")
        val ssb = SpannableStringBuilder(desc).apply {
            setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FF6CB9E0")
                }

                override fun onClick(widget: View) {
                    navigation(context, "/consultation?tabIndex=2")
                    dismiss()
                }
            }, indexStart, indexStart + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The TextView needs LinkMovementMethod to pass taps to the ClickableSpan. Without it the
        // label would be styled but would not respond to taps.
        binding.desc2.movementMethod = LinkMovementMethod.getInstance()
        binding.desc2.text = ssb
        binding.btnOK.onClick {
            dismiss()
        }
        useContextSkinManager()
    }
}
