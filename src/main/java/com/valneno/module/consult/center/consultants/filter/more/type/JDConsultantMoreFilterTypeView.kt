/*
 * A vertical filter section that shows one filter item's title and its values as a list in which
 * at most one value can be chosen. setData fills the title, hides the whole section when there are
 * no values, seeds the choice from preSelect and installs a fresh adapter. Tapping a value toggles
 * it into or out of select, then redraws every row. clear drops the choice but keeps the current
 * adapter. Callers read select to learn the current choice.
 */
package com.valneno.module.consult.center.consultants.filter.more.type

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterTypeBinding
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterTypeItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

class JDConsultantMoreFilterTypeView constructor(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    /**
     * Inflating with this view as the parent places the layout's views inside this LinearLayout.
     */
    private val viewBinding = JdConsultantPopMoreFilterTypeBinding.inflate(LayoutInflater.from(context), this)
    private var adapter: TypeAdapter? = null

    var select: JDConsultFilterValue? = null
        private set

    init {
        orientation = VERTICAL
        // The list does not take part in nested scrolling, so an enclosing scroll container
        // handles scrolling.
        viewBinding.rvList.isNestedScrollingEnabled = false
    }

    fun setData(type: JDConsultFilterItem?, preSelect: JDConsultFilterValue?) {
        viewBinding.tvTitle.text = type?.name
        // A null item or an empty value list hides the section, for example type == null gives
        // GONE.
        visibility = if (type?.values.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The preselected value is matched to rows by equality, so it highlights a row only if it
        // equals one of the new values.
        select = preSelect
        adapter = TypeAdapter(type?.values)
        viewBinding.rvList.adapter = adapter
    }

    fun clear() {
        select = null
        adapter?.notifyDataSetChanged()
    }

    private inner class TypeAdapter(data: List<JDConsultFilterValue>?) : BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultantPopMoreFilterTypeItemBinding>(data) {

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultantPopMoreFilterTypeItemBinding) {
            bindClick(holder) { _, data, _ ->
                select = if (data == select) null else data
                // A full redraw is needed because the row that lost the choice must drop its
                // highlight too.
                notifyDataSetChanged()
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultantPopMoreFilterTypeItemBinding, data: JDConsultFilterValue, position: Int) {
            val name = data.name
            if (name != null && name.contains("&")) {
                // "text&hint": the part after '&' is shown as the hint
                val list = name.split("&")
                // For "a&b&c" the text is "a", the hint is "b" and "c" is dropped.
                binding.label.text = list.getOrNull(0)
                binding.label.hint = list.getOrNull(1)
            } else {
                binding.label.text = name
            }
            binding.label.isSelected = select == data
        }

    }

}
