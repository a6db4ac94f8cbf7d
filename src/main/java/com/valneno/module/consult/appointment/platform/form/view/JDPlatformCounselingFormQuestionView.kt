/*
 * Renders one counseling form question. setData reads the entry's filed object and does three
 * things. It shows the label with a colored trailing asterisk when the field is required. It shows
 * the tips line only when tips are non-empty. It shows the help view only when youKnowTips is not
 * blank, and clicking that view opens a help dialog. The binding is inflated into this layout when
 * the view is built, so every child exists before setData runs.
 */
package com.valneno.module.consult.appointment.platform.form.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.module.consult.intake.form.dialog.JDIntakeFormHelpDialog
import com.valneno.smileback.databinding.ConsultViewCounselingFormQuestionBinding
import com.open.qskit.extension.onClick

class JDPlatformCounselingFormQuestionView constructor(
        context: Context,
        attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val binding = ConsultViewCounselingFormQuestionBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: JDCounselingNewFormData.ListEntity) {
        // A null filed, label or required value leads to the plain branch, because the elvis turns
        // a null required into false.
        if (!data.filed?.label.isNullOrEmpty() && data.filed?.required ?: false) {
            var label = data.filed?.label as CharSequence
            var spannableStringBuilder = SpannableStringBuilder(label).apply {
                append("*")
                // The span covers only the appended character. For a label of length 3, it runs
                // from index 3 to 4, so just the asterisk is colored.
                setSpan(
                        ForegroundColorSpan(Color.parseColor("#E54D4D")),
                        label.length, label.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvTitle.text = spannableStringBuilder
        } else {
            // A null filed or label sets null text, which leaves the title empty.
            binding.tvTitle.text = data.filed?.label
        }

        binding.tvTips.visibility = if (!data.filed?.tips.isNullOrEmpty()) VISIBLE else GONE
        binding.tvTips.text = data.filed?.tips

        binding.helpView.visibility = if (data.filed?.youKnowTips.isNullOrBlank()) GONE else VISIBLE
        if (binding.helpView.visibility == VISIBLE) {
            binding.helpView.onClick {
                // The dialog is built on each click from the captured entry and gets both
                // youKnowTips and youKnowTipsEn.
                JDIntakeFormHelpDialog(context, "你知道吗？", data.filed?.youKnowTips, data.filed?.youKnowTipsEn).show()
            }
        }
    }
}
