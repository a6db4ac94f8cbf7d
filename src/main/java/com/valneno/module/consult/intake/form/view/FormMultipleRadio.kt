/*
 * Shows one selectable option whose label colour follows the view's selected state. setFormData
 * sets the label, and every later change to the selected state recolours it, so callers only need
 * to toggle selection.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valneno.module.consult.intake.form.bean.IntakeAnswerItem
import com.valneno.smileback.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class FormMultipleRadio @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QMUIConstraintLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_appointment_form_mutiple, this)
    }

    override fun setSelected(selected: Boolean) {
        // Calling the superclass first updates isSelected, so setRadioTextColor reads the new
        // state.
        super.setSelected(selected)
        setRadioTextColor()
    }

    fun setFormData(data: IntakeAnswerItem) {
        findViewById<AppCompatTextView>(R.id.tvRadioName).text = data.value
        // Colours the text for the current state, in case selection was set before the data.
        setRadioTextColor()
    }

    private fun setRadioTextColor() {
        // Selected options use the "disable" text colour and unselected ones the "enable" colour,
        // as the code maps them.
        findViewById<AppCompatTextView>(R.id.tvRadioName).setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.jd_skin_journey_btn_text_disable_dark else R.color.jd_skin_journey_btn_bg_enable_dark
            )
        )
    }
}
