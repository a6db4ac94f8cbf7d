/*
 * Shows the three consultant sort options in a pop-up list and reports the user's pick through the
 * callback. The view inflates its layout into itself, builds the fixed option list, and hands the
 * list and the starting selection to the nested adapter. The adapter bolds the row whose id
 * matches that selection. A tap maps the row position back into the same list, so row order, not
 * id, decides what is reported.
 */
package com.valneno.module.consult.center.consultants.filter.sort

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.center.consultants.filter.IFilterPopView
import com.valneno.smileback.databinding.JdConsultFilterOtherPopBinding
import com.valneno.smileback.databinding.JdConsultItemOtherFilterBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.skin.view.QSSkinTextView

/**
 * defaultSelected is read only once, when the adapter is built. Later taps call onSelectedCallback
 * but do not change which row is bolded in this view.
 */
class JDConsultantSortTypeFilterView @JvmOverloads constructor(
    context: Context,
    defaultSelected: JDConsultantSortTypeFilterEntity?,
    private val onSelectedCallback: (JDConsultantSortTypeFilterEntity?) -> Unit
) :
    ConstraintLayout(context), IFilterPopView {

    private val binding = JdConsultFilterOtherPopBinding.inflate(LayoutInflater.from(context), this)

    // 排序规则：0：综合排序、1：价格从低到高、2：价格从高到低
    private val filters = listOf(
        JDConsultantSortTypeFilterEntity(0, "综合排序", "0"),
        JDConsultantSortTypeFilterEntity(2, "价格高优先", "2"),
        JDConsultantSortTypeFilterEntity(1, "价格低优先", "1"),
    )

    /**
     * With no default given, the first entry, id 0, starts out highlighted.
     */
    init {
        binding.rvOtherFilter.adapter =
            OtherFilterAdapter(filters, defaultSelected ?: filters.firstOrNull()).apply {
                // position indexes filters, whose ids run 0, 2, 1 in list order. Tapping row 1
                // reports the entity with id 2, and row 2 reports id 1. Row 0 reports null instead
                // of its entity.
                setOnItemClickListener { _, _, position ->
                    if (position > 0) {
                        onSelectedCallback(filters[position])
                    } else {
                        onSelectedCallback(null)
                    }
                }
            }
    }

    /**
     * Ignores maxHeight and lets the pop-up size itself to its three rows.
     */
    override fun getPopHeight(maxHeight: Int): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    class OtherFilterAdapter(
        data: List<JDConsultantSortTypeFilterEntity>,
        val defaultSelected: JDConsultantSortTypeFilterEntity?,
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
            val binding = holder.binding
            binding.tvFilterName.text = item?.show
            // Rows are matched by id, so any entity with an equal id counts as selected, even if
            // it is a different instance.
            if (defaultSelected != null && item != null && defaultSelected.id == item.id) {
                binding.tvFilterName.typeface = Typeface.DEFAULT_BOLD
                binding.tvFilterName.setSkinTextColor(0XFF171D33, 0XFFF5B9BE)
            } else {
                binding.tvFilterName.typeface = Typeface.DEFAULT
                binding.tvFilterName.setSkinTextColor(0XFF666666, 0XFF999999)
            }
        }
    }

}
