/*
 * Shows one group of filter options as child views and keeps a working selection for the group in
 * tempSelectedValue. setData reloads that list from selectedValue each time it runs, then adds one
 * child view per option. Clicking a child toggles it. The first option excludes all the others:
 * choosing it clears the rest, and choosing any other option drops the first. resetSelectedInfo
 * empties the working list and unmarks every child view.
 */
package com.valneno.module.consult.center.consultants.filterPop.worry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.children
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantItemWorryTypePopBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultantWorryTypeItemView(context: Context, attributes: AttributeSet? = null) : QMUIConstraintLayout(context, attributes) {

    /**
     * The group last passed to setData; resetSelectedInfo clears its working list.
     */
    private var item: JDConsultFilterValue? = null

    /**
     * Inflated with this view as parent, so the layout's views are attached when this view is
     * built.
     */
    internal val binding = JdConsultantItemWorryTypePopBinding.inflate(LayoutInflater.from(context), this)

    fun setData(item: JDConsultFilterValue?) {
        this.item = item

        // Makes sure a working list exists, then refills it from selectedValue so edits start from
        // the committed choice; for example, selectedValue [A, C] gives tempSelectedValue [A, C],
        // and those two children start selected.
        if (item?.tempSelectedValue == null)
            item?.tempSelectedValue = arrayListOf()

        item?.tempSelectedValue?.clear()

        item?.selectedValue?.let {
            item.tempSelectedValue?.addAll(it)
        }

        binding.tvTypeGroupName.text = item?.name
        item?.children?.forEachIndexed { index, value ->
            val itemView = JDConsultantWorryTypeItemChildView(context)
            itemView.setValue(value)
            binding.layoutWorryType.addView(itemView)

            // 设置默认选中项
            val selected = item.tempSelectedValue?.contains(value) ?: false
            itemView.setItemSelectedState(selected)
            // Clicking a selected child removes it and unmarks it; clicking an unselected one runs
            // the exclusion step below, then adds and marks that child.
            itemView.onClick {
                if (item.tempSelectedValue == null)
                    item.tempSelectedValue = arrayListOf()
                if (item.tempSelectedValue?.contains(value) == true) {
                    item.tempSelectedValue?.remove(value)
                    itemView.setItemSelectedState(false)
                } else {
                    // 第一项与其他项互斥
                    if (index == 0) {
                        // Choosing the first option empties the list and unmarks every child, and
                        // only the first is added back and marked at the end.
                        item.tempSelectedValue?.clear()
                        binding.layoutWorryType.children.forEach forEach2@{ view ->
                            if (view is JDConsultantWorryTypeItemChildView) {
                                view.setItemSelectedState(false)
                            }
                        }
                    } else {
                        // Choosing any other option removes item.children[0] from the list and
                        // unmarks the first child view in the layout; for example, with [First]
                        // selected, tapping B leaves [B].
                        item.tempSelectedValue?.remove(item.children!![0])
                        val nonSelectedChild = binding.layoutWorryType.children.firstOrNull()
                        if (nonSelectedChild is JDConsultantWorryTypeItemChildView) {
                            nonSelectedChild.setItemSelectedState(false)
                        }
                    }
                    item.tempSelectedValue?.add(value)
                    itemView.setItemSelectedState(true)
                }
            }
        }
    }

    /**
     * Clears only the working list and the marks; selectedValue is left as it is.
     */
    fun resetSelectedInfo() {
        item?.tempSelectedValue?.clear()
        binding.layoutWorryType.children.forEach forEach2@{ view ->
            if (view is JDConsultantWorryTypeItemChildView) {
                view.setItemSelectedState(false)
            }
        }
    }
}
