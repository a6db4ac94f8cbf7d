/*
 * Shows the assessment-get section's title and description and rebuilds its list of entries. It
 * creates one item view per introduce element and stacks each one at full width and wrapped height
 * with a top margin.
 */
package com.valneno.module.consult.center.first_assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valneno.module.consult.center.first_assess.bean.JDConsultFirstAssessData
import com.valneno.smileback.databinding.ViewConsultFirstAssessGetBinding
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultFirstAssessGetView(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    private val binding =
        ViewConsultFirstAssessGetBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: JDConsultFirstAssessData.AssessmentGet) {
        binding.run {
            title.text = data.title
            desc.text = data.text
            // Clearing first means calling setData again replaces the rows instead of adding
            // duplicates.
            gets.removeAllViews()
            // A null introduce list leaves the container empty after the clear.
            data.introduce?.forEach { item ->
                JDConsultFirstAssessGetItemView(context).apply {
                    setData(item)
                }.run {
                    gets.addView(this, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Every row, the first included, gets the same 15 dp gap above it.
                        topMargin = 15.dp2px()
                    })
                }
            }
        }
    }

}
