/*
 * Shows a consultant's text introduction in a vertical LinearLayout and hides itself when the text
 * is null or empty.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valneno.smileback.databinding.ConsultViewConsultantTextIntroductionBinding

class ConsultantIntroductionView(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    LinearLayout(context, attributeSet) {

    private val binding =
        ConsultViewConsultantTextIntroductionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * The text is assigned even when the view is hidden, so a null or empty value also clears the
     * previous introduction.
     */
    fun setIntroduction(introduction: String?) {
        if (introduction.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        binding.tvConsultantIntroduction.text = introduction
    }

}
