/*
 * Shows sub-tab items, each labelled with its text plus the count in parentheses when that count
 * is positive, and highlights the item whose type equals currentType. A click on an item sets
 * currentType to that item's type and rebinds every row so the highlight moves. It then passes the
 * clicked view and sub-tab to the onClick callback.
 */
package com.valneno.module.consult.record.list.fragment.my

import android.graphics.Typeface
import android.view.View

import com.valneno.module.consult.record.list.bean.JDMyConsultData
import com.valneno.smileback.databinding.JdMyConsultSubTabItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

class JDMyConsultTabAdapter(private val onClick: (View, JDMyConsultData.SubTab) -> Unit): BaseSingleTypeAdapter<JDMyConsultData.SubTab, JdMyConsultSubTabItemBinding>() {

    /**
     * Setting this from outside redraws every row, because each bind compares it with the item's
     * type to pick the selected or unselected style.
     */
    var currentType: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdMyConsultSubTabItemBinding) {
        bindClick(holder) { v, d, _ ->
            currentType = d.type
            notifyDataSetChanged()
            onClick(v, d)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdMyConsultSubTabItemBinding, data: JDMyConsultData.SubTab, position: Int) {
        if (data.count > 0) {
            // For text "Waiting" with count 3 the label reads "Waiting (3)". A count of zero or
            // below shows the bare text.
            binding.root.text = "${data.text} (${data.count})"
        } else {
            binding.root.text = data.text
        }
        val trueColor = 0x1A6288DB
        val falseColor = 0x1A999999
        val trueTextColorNight = 0xFF6288DB
        val trueTextColorDefault = 0xFF6288DB
        val falseTextColorNight = 0xFF999999
        val falseTextColorDefault = 0xFF808080
        if (currentType == data.type) {
            binding.root.setBackgroundColor(trueColor)
            binding.root.setSkinTextColor(trueTextColorDefault, trueTextColorNight)
            binding.root.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.root.setBackgroundColor(falseColor)
            binding.root.setSkinTextColor(falseTextColorDefault, falseTextColorNight)
            binding.root.typeface = Typeface.DEFAULT
        }
    }
}
