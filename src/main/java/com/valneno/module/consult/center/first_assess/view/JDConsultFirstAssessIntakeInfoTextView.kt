/*
 * A vertical LinearLayout that inflates its text layout into itself and shows one mode
 * introduction's title and body text.
 */
package com.valneno.module.consult.center.first_assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valneno.module.consult.center.first_assess.bean.JDConsultFirstAssessData
import com.valneno.smileback.databinding.ViewConsultFirstAssessIntakeDetailTextBinding

class JDConsultFirstAssessIntakeInfoTextView(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private val binding =
        ViewConsultFirstAssessIntakeDetailTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Orientation is set in code, so the inflated children stack from top to bottom.
        orientation = VERTICAL
    }

    /**
     * Calling this again simply overwrites both text fields with the new entry's values.
     */
    fun setData(data: JDConsultFirstAssessData.Mode.Introduce) {
        binding.run {
            title.text = data.title
            text.text = data.text
        }
    }

}
