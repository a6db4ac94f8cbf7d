/*
 * Scrollable report page that inflates its layout into itself, sets the proposal title's font and
 * text, and fills the result card and proposal text from a report object.
 */
package com.valneno.module.consult.evaluation.result

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationReportData
import com.valneno.smileback.databinding.ViewConsultEvaluationResultPageBinding
import com.open.qskit.extension.setHtmlText

/**
 * 评测报告结果内容页
 */
class JDConsultEvaluationResultPage constructor(context: Context, attributeSet: AttributeSet? = null) : NestedScrollView(context, attributeSet) {

    /**
     * Inflated with attach set to true, so the layout becomes this scroll view's child during
     * construction.
     */
    val binding: ViewConsultEvaluationResultPageBinding = ViewConsultEvaluationResultPageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The font is loaded from assets on every construction; if the file is absent,
        // createFromAsset throws and construction fails.
        val typeface = Typeface.createFromAsset(context.assets, "font/siyuan-heavy.ttf")
        binding.proposalTitle.typeface = typeface
        binding.proposalTitle.text = "建议"
    }

    fun setData(data: JDConsultEvaluationReportData) {
        binding.resultCard.setData(data)
        // Double quotes are stripped from the diagnosis before it is set as HTML; a missing score
        // or diagnosis passes null on.
        val proposalDetail = data.global_score?.diagnosis?.replace("\"", "")
        binding.proposalDetail.setHtmlText(proposalDetail)
    }

}
