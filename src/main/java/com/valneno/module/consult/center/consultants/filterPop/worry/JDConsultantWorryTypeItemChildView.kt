/*
 * A centered, padded row that shows a filter value's name and switches its background and text
 * colors between the selected and unselected states.
 */
package com.valneno.module.consult.center.consultants.filterPop.worry

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantItemWorryTypePopChildBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinLinearLayout

class JDConsultantWorryTypeItemChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QSSkinLinearLayout(context, attrs) {

    private val binding: JdConsultantItemWorryTypePopChildBinding =
        JdConsultantItemWorryTypePopChildBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Adds 8dp of padding on the left and right, and none on the top and bottom.
        with(8.dp2px()) { setPadding(this, 0, this, 0) }
        radius = 2.dp2px()
        gravity = Gravity.CENTER
    }

    fun setValue(value: JDConsultFilterValue) {
        with(binding) {
            tvTypeName.text = value.name
        }
    }


    /**
     * Each branch passes two colors to the skin-aware setters for both the background and the name
     * text; the unselected text passes the same color twice.
     */
    fun setItemSelectedState(selected: Boolean) {
        if (selected) {
            setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.tvTypeName.setSkinTextColor(0xFFFAFAFA, 0xFF19191A)
        } else {
            setSkinBackgroundColor(0x05000000, 0x0AFFFFFF)
            binding.tvTypeName.setSkinTextColor(0xFF7D7E82, 0xFF7D7E82)
        }
    }

}
