/*
 * Shows one selectable time-slot chip with rounded corners. Assigning value sets the label.
 * setSlotViewStatus switches between the selected and unselected background and text colors. The
 * view stores no selection flag of its own, so its owner must call setSlotViewStatus whenever the
 * choice changes.
 */
package com.valneno.module.consult.center.consultants.filterPop.time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantItemTimeSlotBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinLinearLayout

class JDConsultantTimeFilterSlotView(context: Context, attributeSet: AttributeSet? = null) :
    QSSkinLinearLayout(context, attributeSet) {

    private val binding = JdConsultantItemTimeSlotBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Setting this rewrites the label at once, and null clears it.
     */
    var value: JDConsultFilterValue? = null
        set(value) {
            field = value
            binding.tvSlotName.text = value?.name
        }

    fun setSlotViewStatus(selected: Boolean) {
        if (selected) {
            setSkinBackgroundColor(0xff171d33, 0xfff5b9be)
            binding.tvSlotName.setSkinTextColor(0xfffafafa, 0xff19191a)
        } else {
            setSkinBackgroundColor(0x05000000, 0x0affffff)
            binding.tvSlotName.setSkinTextColor(0xff7d7e82, 0xff7d7e82)
        }
    }

    init {
        // Gives the chip a corner radius of 2dp, converted to pixels.
        setRadius(2.dp2px())
    }

}
