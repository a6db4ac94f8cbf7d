/*
 * Shows a centered tab with 4dp rounded corners and a label from the inflated binding. Its
 * background is white while selected and transparent otherwise. Every selection change goes
 * through setSelected, which keeps the background in step with the state.
 */
package com.valneno.module.consult.evaluation.result

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import com.valneno.smileback.databinding.ViewConsultEvaluationResultTabBinding
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.rich.oauth.R

class JDConsultEvaluationResultTab(context: Context, attributeSet: AttributeSet? = null) :
    QMUILinearLayout(context, attributeSet) {

    private val binding = ViewConsultEvaluationResultTabBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER
        radius = dp2px(4)
        // Applies the unselected, transparent background at construction, because no selection
        // change has happened yet.
        setBg()
    }

    fun setText(text: String?) {
        binding.text.text = text
    }

    override fun setSelected(selected: Boolean) {
        // The super call must run first, so that isSelected already holds the new value when setBg
        // reads it.
        super.setSelected(selected)
        setBg()
    }

    private fun setBg() {
        if (isSelected) {
            setBackgroundResource(R.color.white)
        } else {
            setBackgroundResource(com.pingplusplus.android.R.color.transparent)
        }
    }

}
