/*
 * A single-choice section that keeps one selected value in select. setData sets the title, hides
 * the section when there are no options and picks the initial choice, which is the given preSelect
 * or else the first option. A tap on a row or a call to changeSelect replaces select and redraws
 * the rows. getSelect reports an option with a null or empty value as no choice.
 */
package com.valneno.module.consult.center.consultants.filter.more.gender

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterGenderBinding
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterGenderItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick

class JDConsultantMoreFilterGenderView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private var select: JDConsultFilterValue? = null

    private val viewBinding =
        JdConsultantPopMoreFilterGenderBinding.inflate(LayoutInflater.from(context), this)
    private var adapter: GenderAdapter? = null

    init {
        orientation = VERTICAL
        // Stops the list from scrolling on its own.
        viewBinding.rvList.isNestedScrollingEnabled = false
    }

    fun setData(gender: JDConsultFilterItem?, preSelect: JDConsultFilterValue?) {
        viewBinding.tvTitle.text = gender?.name
        visibility =
            if (gender?.values.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Without preSelect, the first option starts highlighted. If its value is empty, getSelect
        // still returns null.
        select = preSelect ?: gender?.values?.firstOrNull()
        // A new adapter is built on each call, so rows always reflect the latest options.
        adapter = GenderAdapter(gender?.values)
        viewBinding.rvList.adapter = adapter
    }

    fun changeSelect(select: JDConsultFilterValue?) {
        this.select = select
        adapter?.notifyDataSetChanged()
    }

    // An option without a value counts as no selection
    fun getSelect(): JDConsultFilterValue? {
        if (select?.value.isNullOrEmpty()) {
            return null
        }
        return select
    }

    inner class GenderAdapter(data: List<JDConsultFilterValue>?) :
        BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultantPopMoreFilterGenderItemBinding>(
            data
        ) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantPopMoreFilterGenderItemBinding,
        ) {
            binding.root.onClick {
                val data = holder.data
                // Tapping the row that is already selected does nothing, so there is no way to
                // deselect.
                if (data is JDConsultFilterValue && data != select) {
                    select = data
                    notifyDataSetChanged()
                }
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantPopMoreFilterGenderItemBinding,
            data: JDConsultFilterValue,
            position: Int,
        ) {
            binding.label.text = data.name
            // Only the row equal to select is highlighted.
            binding.label.isSelected = select == data
        }
    }

}
