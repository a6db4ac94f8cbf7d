/*
 * Shows the Why section by copying the title, text and textExtra of an AssessmentReason into three
 * text views. It holds no state besides the inflated binding, so calling setData again overwrites
 * the earlier values.
 */
package com.valneno.module.consult.center.first_assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.consult.center.first_assess.bean.JDConsultFirstAssessData
import com.valneno.smileback.databinding.ViewConsultFirstAssessWhyBinding
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultFirstAssessWhyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {
    private val binding = ViewConsultFirstAssessWhyBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: JDConsultFirstAssessData.AssessmentReason) {
        binding.title.text = data.title
        binding.desc.text = data.text
        binding.textHint.text = data.textExtra
    }

}
