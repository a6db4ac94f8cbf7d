/*
 * Shows a single-select list of filter values whose selection lives in one field, select. setData
 * sets the title, hides the view when there are no values, picks the initial selection and builds
 * a new adapter. A row click or changeSelect replaces select and rebinds all rows. getSelect
 * treats an option with an empty value as no choice.
 */
package com.valneno.module.consult.center.consultants.filter.more.method

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterMethodBinding
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterMethodItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick

class JDConsultantMoreFilterMethodView constructor(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    private val viewBinding = JdConsultantPopMoreFilterMethodBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until setData runs. If changeSelect is called before that, it only stores the value.
     */
    private var adapter: TypeAdapter? = null

    init {
        orientation = VERTICAL
        // The list does not take part in nested scrolling with its parent.
        viewBinding.rvList.isNestedScrollingEnabled = false
    }

    private var select: JDConsultFilterValue? = null

    // An option without a value counts as no selection
    fun getSelect(): JDConsultFilterValue? {
        return if (select?.value.isNullOrEmpty()) null else select
    }

    fun setData(method: JDConsultFilterItem?, preSelect: JDConsultFilterValue?) {
        viewBinding.tvTitle.text = method?.name
        visibility = if (method?.values.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Without a preselection the first value is used. If that value's value is empty,
        // getSelect returns null.
        this.select = preSelect ?: method?.values?.firstOrNull()
        // adapter
        this.adapter = TypeAdapter(method?.values)
        viewBinding.rvList.adapter = this.adapter
    }

    fun changeSelect(select: JDConsultFilterValue?) {
        this.select = select
        this.adapter?.notifyDataSetChanged()
    }

    private inner class TypeAdapter(data: List<JDConsultFilterValue>?) : BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultantPopMoreFilterMethodItemBinding>(data) {

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultantPopMoreFilterMethodItemBinding) {
            binding.root.onClick {
                val data = holder.data
                // Clicking the row that is already selected does nothing and skips the refresh.
                if (data is JDConsultFilterValue && data != select) {
                    this@JDConsultantMoreFilterMethodView.select = data
                    notifyDataSetChanged()
                }
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultantPopMoreFilterMethodItemBinding, data: JDConsultFilterValue, position: Int) {
            binding.label.text = data.name
            // Only the row equal to select is marked, so at most one label is highlighted when
            // values are distinct.
            binding.label.isSelected = select == data
        }
    }
}
