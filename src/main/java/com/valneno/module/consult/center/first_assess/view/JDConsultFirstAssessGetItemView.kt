/*
 * Binds one introduction entry from the assessment-get data into an inflated layout, showing its
 * title, its body text and a number label built from the entry's order.
 */
package com.valneno.module.consult.center.first_assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.consult.center.first_assess.bean.JDConsultFirstAssessData
import com.valneno.smileback.databinding.ViewConsultFirstAssessGetItemBinding
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultFirstAssessGetItemView(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    private val binding =
        ViewConsultFirstAssessGetItemBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: JDConsultFirstAssessData.AssessmentGet.Introduce) {
        binding.title.text = data.title
        binding.text.text = data.text
        // A null order leaves the number label with null text rather than a string.
        binding.num.text = data.order?.toString()
    }

}
