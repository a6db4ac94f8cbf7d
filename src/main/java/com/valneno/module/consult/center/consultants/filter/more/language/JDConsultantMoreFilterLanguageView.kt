/*
 * Shows a multi-select grid of filter values that is cut to six cells until the user expands it.
 * setData fills the title, hides the view when there are no values, copies the preselected values
 * into selects and picks the starting expand state. The adapter reads selects and extend on every
 * bind and item count, so each change to either must be followed by notifyDataSetChanged. A cell
 * click adds or removes its value, and clear empties the selection without touching the expand
 * state.
 */
package com.valneno.module.consult.center.consultants.filter.more.language

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterLanguageBinding
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterLanguageItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick

class JDConsultantMoreFilterLanguageView constructor(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    private val viewBinding = JdConsultantPopMoreFilterLanguageBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = LanguageAdapter()
    /**
     * When false and there are more than six values, getItemCount caps the grid at six cells.
     */
    private var extend = false
    /**
     * Callers read this list directly. Membership uses contains, so it depends on the equality of
     * JDConsultFilterValue.
     */
    val selects = mutableListOf<JDConsultFilterValue>()

    init {
        viewBinding.rvList.adapter = adapter
        viewBinding.layoutToggle.onClick {
            extend = !extend
            setToggleStatus()
            // The item count changes with extend, so every row must be rebuilt.
            adapter.notifyDataSetChanged()
        }
    }

    fun setData(language: JDConsultFilterItem?, selects: List<JDConsultFilterValue>?) {
        viewBinding.tvTitle.text = language?.name
        // A null item or an empty value list hides the whole section.
        visibility = if (language?.values.isNullOrEmpty()) View.GONE else View.VISIBLE

        // layout-toggle
        viewBinding.layoutToggle.visibility = if ((language?.values?.size ?: 0) > 6) View.VISIBLE else View.GONE
        // extend
        if (!selects.isNullOrEmpty()) {
            // 更新选中状态
            this.selects.clear()
            // The values are copied into this view's own list, so later clicks never change the
            // caller's list.
            this.selects.addAll(selects)
            // 计算展开
            val maxIndex = this.selects.maxOfOrNull { it.positionInGroup } ?: -1
            // A selected value with positionInGroup 6 or more would fall outside the six visible
            // cells, so the grid opens expanded. If the highest is 5, it stays collapsed.
            this.extend = maxIndex > 5
        } else {
            this.selects.clear()
            // With no preselection the grid always starts collapsed.
            this.extend = false
        }
        this.setToggleStatus()
        // 设置列表
        adapter.submitList(language?.values)

    }

    private fun setToggleStatus() {
        if (extend) {
            viewBinding.tvToggle.text = "收起"
            viewBinding.ivToggle.rotation = 180F
        } else {
            viewBinding.tvToggle.text = "展开"
            viewBinding.ivToggle.rotation = 0F
        }
    }

    fun clear() {
        selects.clear()
        // Only the selection is reset, and the expand state stays as it was.
        adapter.notifyDataSetChanged()
    }

    private inner class LanguageAdapter : BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultantPopMoreFilterLanguageItemBinding>() {

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultantPopMoreFilterLanguageItemBinding) {
            bindClick(holder) { _, data, viewType ->
                // 修改状态
                if (this@JDConsultantMoreFilterLanguageView.selects.contains(data)) {
                    this@JDConsultantMoreFilterLanguageView.selects.remove(data)
                } else {
                    this@JDConsultantMoreFilterLanguageView.selects.add(data)
                }
                // All rows are refreshed so that each label's isSelected follows selects.
                this.notifyDataSetChanged()
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultantPopMoreFilterLanguageItemBinding, data: JDConsultFilterValue, position: Int) {
            binding.label.text = data.name
            binding.label.isSelected = this@JDConsultantMoreFilterLanguageView.selects.contains(data)
        }

        override fun getItemCount(items: List<JDConsultFilterValue>): Int {
            // With 10 values the grid shows 6 when collapsed and 10 when expanded. With 4 values
            // it shows 4 either way.
            if (items.size > 6 && !this@JDConsultantMoreFilterLanguageView.extend) {
                return 6
            }
            return items.size
        }
    }

}
