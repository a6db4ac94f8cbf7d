/*
 * Header layout that inflates its binding into itself and shows question text, formatted from
 * HTML, through setText.
 */
package com.valneno.module.consult.journey.content.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.ConsultViewJourneyContentSelectHeaderBinding
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDJourneySelectHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    private val binding = ConsultViewJourneyContentSelectHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 设置文本
     */
    fun setText(text: String?) {
        // trimEnd removes only trailing whitespace, unlike the full trim used for chat content, so
        // leading whitespace is kept.
        binding.tvQuestionShow.text = HtmlUtil.sampleFormatHtml(text)?.trimEnd()
    }
}
