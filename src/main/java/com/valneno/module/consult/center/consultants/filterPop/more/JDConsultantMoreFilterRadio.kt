/*
 * A selectable chip for the more-filter popup that shows the name of a JDConsultFilterValue and
 * swaps its text and background colors between selected and unselected looks.
 */
package com.valneno.module.consult.center.consultants.filterPop.more

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantItemRadioMoreFilterBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinLinearLayout

@SuppressLint("ViewConstructor")
class JDConsultantMoreFilterRadio(context: Context) : QSSkinLinearLayout(context) {

    private val binding = JdConsultantItemRadioMoreFilterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigning this only rewrites the label; a null value clears the text.
     */
    var value: JDConsultFilterValue? = null
        set(value) {
            field = value
            binding.tvChoiceName.text = value?.name
        }

    init {
        radius = dp2px(2)
        // The view keeps no selected flag of its own, so it starts unselected and callers must
        // call setViewState whenever selection changes.
        setViewState(false)
    }

    fun setViewState(isSelected: Boolean) {
        if (isSelected) {
            binding.tvChoiceName.setSkinTextColor(0xFFFAFAFAL, 0xFF19191AL)
            setSkinBackgroundColor(0xFF171D33L, 0xFFF5B9BEL)
        } else {
            binding.tvChoiceName.setSkinTextColor(0xFF7D7E82L, 0xFF7D7E82L)
            setSkinBackgroundColor(0x05000000, 0x0AFFFFFF)
        }
    }
}
