/*
 * The left column of a two-level filter, with one row per group and the focused row's index kept
 * in currentIndex. Tapping a different row moves the focus, reports the new index through onChoice
 * and redraws the list. Each row's styling also reads tempSelect, keyed by the group's key. Rows
 * that have picks get a dot and bold text, and the focused row also gets the divider.
 */
package com.valneno.module.consult.center.consultants.filter.plague

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultPopPlagueFilterItemLeftBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDConsultantPlagueFilterLeftAdapter(
    data: List<JDConsultFilterValue>?,
    private val tempSelect: Map<String, List<JDConsultFilterValue>>,
    private val onChoice: (Int) -> Unit
) :
    BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultPopPlagueFilterItemLeftBinding>(data) {

    /**
     * Starts at 0, so the first row is focused. Setting it from outside does not redraw the list.
     */
    var currentIndex = 0

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPopPlagueFilterItemLeftBinding
    ) {
        binding.root.onClick {
            // Tapping the row that already has focus does nothing.
            if (currentIndex != holder.layoutPosition) {
                currentIndex = holder.layoutPosition
                onChoice(currentIndex)
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPopPlagueFilterItemLeftBinding,
        data: JDConsultFilterValue,
        position: Int
    ) {
        binding.root.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                // The first row gets an 8dp gap above it. Other rows are set back to 0, because
                // recycled views may carry the earlier margin.
                it.topMargin = if (holder.layoutPosition == 0) 8.dp2px() else 0
            }
            binding.tvName.text = data.name
        }
        val select = tempSelect[data.key]
        val hasSelect = select.isNullOrEmpty().not()
        // Text is grey and regular only when the row is neither focused nor holding any pick. For
        // example, an unfocused row with one pick stays bold.
        if (currentIndex != holder.layoutPosition && hasSelect.not()) {
            binding.divider.visibility = View.GONE
            // 未选中的文字样式
            binding.tvName.setSkinTextColor(0xFF808080, 0xFF999999)
            binding.tvName.typeface = Typeface.DEFAULT
        } else {
            binding.tvName.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
            binding.tvName.typeface = Typeface.DEFAULT_BOLD
        }
        binding.divider.visibility =
            if (currentIndex == holder.layoutPosition) View.VISIBLE else View.GONE
        // The dot marks a group that has at least one picked value in tempSelect.
        binding.point.visibility = if (hasSelect) View.VISIBLE else View.GONE
    }

}
