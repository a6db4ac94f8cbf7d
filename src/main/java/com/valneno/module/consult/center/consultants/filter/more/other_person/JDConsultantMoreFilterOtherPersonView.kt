/*
 * Shows a titled multi-select list of filter values and keeps the chosen values in the public
 * selects list, which callers read back. setData sets the title, hides the view when there are no
 * values, copies any prior selections into selects, and hands the values to the inner adapter.
 * Each row's selected state is recomputed from selects on bind. A tap toggles the value in selects
 * and redraws every row, and clear empties the selection the same way.
 */
package com.valneno.module.consult.center.consultants.filter.more.other_person

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterOtherPersonBinding
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterOtherPersonItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

/**
 * 其他人分类选项
 */
class JDConsultantMoreFilterOtherPersonView(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    private val viewBinding: JdConsultantPopMoreFilterOtherPersonBinding =
        JdConsultantPopMoreFilterOtherPersonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the chosen values, matched by equality through contains and remove. The adapter reads
     * and changes this same list, so it alone decides which rows show as selected.
     */
    val selects = mutableListOf<JDConsultFilterValue>()

    private val adapter = OtherPersonAdapter()

    init {
        viewBinding.rvList.adapter = adapter
    }

    fun setData(otherPerson: JDConsultFilterItem?, selects: MutableList<JDConsultFilterValue>?) {
        viewBinding.tvTitle.text = otherPerson?.name
        // The view is hidden when the item is null or has no values, so a missing category takes
        // no space.
        visibility = if (otherPerson?.values.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        // Prior selections are appended to whatever selects already holds; nothing is removed
        // here.
        if (!selects.isNullOrEmpty()) {
            this.selects.addAll(selects)
        }
        adapter.submitList(otherPerson?.values)
    }

    fun clear() {
        selects.clear()
        adapter.notifyDataSetChanged()
    }

    inner class OtherPersonAdapter :
        BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultantPopMoreFilterOtherPersonItemBinding>() {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantPopMoreFilterOtherPersonItemBinding,
            data: JDConsultFilterValue,
            position: Int
        ) {
            binding.label.text = data.name
            binding.label.isSelected = selects.contains(data)
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantPopMoreFilterOtherPersonItemBinding
        ) {
            bindClick(holder) { _, data, _ ->
                if (selects.contains(data)) {
                    selects.remove(data)
                } else {
                    selects.add(data)
                }
                // The whole list is redrawn because only selects changed, not the items.
                notifyDataSetChanged()
            }
        }

    }

}
