/*
 * Renders one intake question header. It builds a styled label from the entity's field: a red
 * asterisk is appended when the field is required, and an error icon when showError is set. The
 * help button is shown only when tip text is present, and a tap opens a help dialog with the
 * Chinese and English tips.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valneno.module.consult.intake.form.bean.IntakeFormFormatEntity
import com.valneno.module.consult.intake.form.dialog.JDIntakeFormHelpDialog
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewAppointmentFormQuestionBinding
import com.open.qskit.extension.onClick

/**
 * 数据录入问题标题
 */
internal class JDConsultIntakeAppointmentFormQuestionView(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    private val binding: ConsultViewAppointmentFormQuestionBinding =
        ConsultViewAppointmentFormQuestionBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: IntakeFormFormatEntity) {
        val builder = SpannableStringBuilder()
        // A null field or label falls back to a single space, so the markers still have text in
        // front of them.
        builder.append(data.field?.label ?: " ")
        if (data.field?.required == true) {
            val spanString = SpannableString("*")
            // The range 0 to 1 colors exactly the single asterisk character.
            spanString.setSpan(
                ForegroundColorSpan(Color.parseColor("#CC3E3E")),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(spanString)
        }

        // 必填但未填 标记错误
        if (data.showError) {
            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.consult_intake_form_error_tip
            )
            // If the drawable cannot be loaded, the error marker is skipped entirely.
            drawable?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                // The ImageSpan covers index 1, the "!", so the leading space stays as a gap
                // before the icon. setBounds above gives the span its drawn size.
                val spanString = SpannableString(" !")
                spanString.setSpan(ImageSpan(drawable), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(spanString)
            }
        }

        // 问题标题
        binding.tvInputTitle.text = builder

        // 提示信息
        binding.helpView.run {
            // A null field counts as blank, so the help view is hidden.
            visibility = if (data.field?.youKnowTips.isNullOrBlank()) {
                GONE
            } else {
                VISIBLE
            }
            // The run block returns whether the view ended up visible, and the let below uses that
            // to decide whether to attach the click handler.
            visibility == VISIBLE
        }.let { isVisible ->
            if (isVisible) {
                // Each tap builds a new dialog from the current entity's field.
                binding.helpView.onClick {
                    JDIntakeFormHelpDialog(
                        context,
                        "你知道吗？",
                        data.field?.youKnowTips,
                        data.field?.youKnowTipsEn
                    ).show()
                }
            }
        }
    }
}
