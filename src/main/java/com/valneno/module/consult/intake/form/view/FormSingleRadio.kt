/*
 * A selectable answer option that inflates its layout into itself and shows an IntakeAnswerItem
 * value. Its text color follows the view's selected state and is refreshed both when selection
 * changes and when data is set.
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

class FormSingleRadio constructor(context: Context, attrs: AttributeSet? = null) :
    QMUIConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_appointment_form_question, this)
    }

    /**
     * Overriding this lets any caller that changes selection, such as a parent group, recolor the
     * text too.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setRadioTextColor()
    }

    fun setFormData(data: IntakeAnswerItem) {
        findViewById<AppCompatTextView>(R.id.tvRadioName).text = data.value
        setRadioTextColor()
    }

    /**
     * 选中与未选中的文字样式
     */
    private fun setRadioTextColor() {
        findViewById<AppCompatTextView>(R.id.tvRadioName).setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.jd_skin_journey_btn_text_disable_dark else R.color.jd_skin_journey_btn_bg_enable_dark
            )
        )
    }
}
