/*
 * Shows the four fixed sort options as a list inside a pop-up, highlights one of them and reports
 * taps through onSelectedCallback. The adapter draws a row bold and colored when its id matches
 * the entry passed in at construction. If no entry is passed in, the first entry is used. A tap on
 * position 0 reports null, and a tap on any later position reports that entry. Taps never change
 * the adapter's defaultSelected, so the highlight changes only when the view is built again with
 * the new choice.
 */
package com.valneno.module.consult.center.consultants.filterPop.sort

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.center.consultants.filterPop.IFilterPopView
import com.valneno.smileback.databinding.JdConsultFilterOtherPopBinding
import com.valneno.smileback.databinding.JdConsultItemOtherFilterBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2

class JDConsultantSortTypeFilterView(
    context: Context,
    defaultSelected: JDConsultantSortTypeFilterEntity?,
    private val onSelectedCallback: (JDConsultantSortTypeFilterEntity?) -> Unit,
) : ConstraintLayout(context), IFilterPopView {
    private val binding = JdConsultFilterOtherPopBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The click handler indexes this list by adapter position, so its order must match the
     * adapter's data. Here each id also equals its position.
     */
    private val filters = listOf(
        JDConsultantSortTypeFilterEntity(0, "综合排序", "0"),
        JDConsultantSortTypeFilterEntity(1, "价格从低到高", "1"),
        JDConsultantSortTypeFilterEntity(2, "价格从高到低", "2"),
        JDConsultantSortTypeFilterEntity(3, "咨询经验时长优先", "3"),
    )

    /**
     * Always asks for wrap-content height and ignores maxHeight.
     */
    override fun getPopHeight(maxHeight: Int): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    init {
        binding.rvOtherFilter.apply {
            // With no defaultSelected, the id-0 entry is highlighted. That matches the null the
            // callback reports for position 0.
            adapter = OtherFilterAdapter( filters,defaultSelected?:filters.firstOrNull()).apply {
                setOnItemClickListener { adapter, view, position ->
                    // The first entry is the default sort and is reported as no selection
                    if (position > 0) {
                        onSelectedCallback.invoke(filters[position])
                    } else {
                        onSelectedCallback.invoke(null)
                    }
                }
            }
        }
    }

    class OtherFilterAdapter(
        data: List<JDConsultantSortTypeFilterEntity>,
        val defaultSelected: JDConsultantSortTypeFilterEntity?
    ) : BaseQuickAdapter<JDConsultantSortTypeFilterEntity, BaseQuickViewBindingHolder2<JdConsultItemOtherFilterBinding>>(
        data
    ) {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseQuickViewBindingHolder2<JdConsultItemOtherFilterBinding> {
            return BaseQuickViewBindingHolder2(JdConsultItemOtherFilterBinding::inflate, parent)
        }

        override fun onBindViewHolder(
            holder: BaseQuickViewBindingHolder2<JdConsultItemOtherFilterBinding>,
            position: Int,
            item: JDConsultantSortTypeFilterEntity?
        ) {
            holder.binding.apply {
                tvFilterName.text = item?.show
                // The check compares ids rather than whole entries. An entity with id 2 but a
                // different label or params still highlights the row whose id is 2.
                if (defaultSelected != null && item != null && defaultSelected.id == item.id) {
                    tvFilterName.typeface = Typeface.DEFAULT_BOLD
                    tvFilterName.setSkinTextColor(0xff171d33, 0xfff5b9be)
                } else {
                    tvFilterName.typeface = Typeface.DEFAULT
                    tvFilterName.setSkinTextColor(0xff7d7e82, 0xff7d7e82)
                }
            }

        }
    }
}
