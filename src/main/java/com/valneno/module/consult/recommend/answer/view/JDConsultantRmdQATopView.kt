/*
 * Shows a question's title and an optional tips line. For multiple-choice questions, a smaller
 * grey "(多选)" (multiple choice) suffix is appended to the title with spans. The binding is
 * inflated during construction, so `setTitle` can be called once the view exists.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.smileback.databinding.ConsultViewRmdQaTopBinding
import com.open.qskit.extension.sp2px
import com.open.qskit.skin.view.QSSkinConstraintLayout

class JDConsultantRmdQATopView constructor(
    context: Context, attributeSet: AttributeSet? = null
): QSSkinConstraintLayout(context, attributeSet) {

    fun setTitle(title: String?, multiple: Boolean, tips: String?) {
        // A null or empty title is set as is, with no suffix, so an empty question never shows
        // only "(多选)".
        if (title.isNullOrEmpty()){
            binding.tvQTitle.text = title
        }else{
            if(multiple){
                val fullTitle = title + "(多选)"
                val multipleTitle = SpannableStringBuilder(fullTitle)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#808080"))
                val sizeSpan = AbsoluteSizeSpan(sp2px(12))
                // `Typeface.DEFAULT.style` is the normal style, so the suffix stays unbolded even
                // if the TextView itself is bold.
                val styleSpan = StyleSpan(Typeface.DEFAULT.style)
                // All three spans cover only the suffix range. For example, title "Age" (length 3)
                // becomes "Age(多选)" (length 7), so the styling applies to [3, 7) and leaves the
                // question text untouched.
                multipleTitle.setSpan(sizeSpan, title.length, fullTitle.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                multipleTitle.setSpan(colorSpan, title.length, fullTitle.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                multipleTitle.setSpan(styleSpan, title.length, fullTitle.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvQTitle.text = multipleTitle
            } else {
                binding.tvQTitle.text = title
            }
        }

        binding.tvQTips.text = tips
        // Null or empty tips hide the line with GONE, so it takes no layout space.
        binding.tvQTips.visibility = if(tips.isNullOrEmpty()) GONE else VISIBLE
    }

    private val binding: ConsultViewRmdQaTopBinding = ConsultViewRmdQaTopBinding.inflate(
        LayoutInflater.from(context), this
    )
}
