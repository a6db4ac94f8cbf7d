/*
 * Shows filter groups, one row per group, and builds a tag view for each child value of the group.
 * Choices are staged in each group's `tempSelectedValue`. `resetSelectedInfo` clears the staged
 * choices, and only `confirmSelectedInfo` copies them into `selectedValue`. `itemGroupViews` maps
 * each group name to that group's tag views, so a tap can clear the selection look of the other
 * tags in its group.
 */
package com.valneno.module.consult.search.adapter

import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.module.consult.search.view.JDConsultFilterWorryTypeChild
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultItemFilterWorryTypeBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick

class JDConsultWorryTypeAdapter(data: MutableList<JDConsultFilterValue>?) :
    BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consult_item_filter_worry_type, data) {

    /**
     * The entries are rebuilt on every bind. Two groups with the same name share one key, and the
     * later bind wins.
     */
    private val itemGroupViews by lazy {
        LinkedHashMap<String, MutableList<View>>()
    }

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        helper.itemView.findBinding(JdConsultItemFilterWorryTypeBinding::class.java)!!.apply {
            tvTypeGroupName.text = item?.name
            // The hint is shown only on the first row.
            tvTypeSelectHintName.setVisibility(if (helper.layoutPosition == 0) View.VISIBLE else View.GONE)
            // A recycled row may still hold the tags of another group, so they are removed before
            // the new ones are added.
            layoutWorryType.removeAllViews()
            val groupName = item?.name
            // Groups with a null or empty name get no entry, so their tags are not tracked for
            // clearing.
            if (!groupName.isNullOrEmpty()) {
                itemGroupViews[groupName] = arrayListOf()
            }
            item?.children?.forEachIndexed { index, category ->
                val itemViewTag = JDConsultFilterWorryTypeChild(mContext)
                itemViewTag.setName(category.name)

                itemGroupViews[groupName]?.add(itemViewTag)

                layoutWorryType.addView(itemViewTag)

                // The initial look of each tag comes from the staged list, not from the confirmed
                // one.
                setItemSelectedState(itemViewTag, item?.tempSelectedValue?.contains(category) ?: false)

                itemViewTag.onClick {
                    // This is read before a new list may be created, so on the first tap it stays
                    // null and the tap counts as a selection.
                    val selectedValue = item?.tempSelectedValue
                    if (!groupName.isNullOrEmpty() && selectedValue == null) {
                        item?.tempSelectedValue = arrayListOf<JDConsultFilterValue>()
                    }
                    if (selectedValue?.contains(category) == true) {
                        item?.tempSelectedValue?.remove(category)
                        setItemSelectedState(itemViewTag, false)
                    } else {
                        // The first child is exclusive with the others in the same group
                        if (index == 0) {
                            item?.tempSelectedValue?.clear()
                            itemGroupViews[groupName]?.forEach {
                                setItemSelectedState(it, false)
                            }
                        } else {
                            // Example: the staged list is [B] and child 0 (A) is tapped, so the
                            // list becomes [A] and every tag is cleared first. Then C is tapped,
                            // so A is removed, tag 0 is cleared, and the list becomes [C].
                            item?.tempSelectedValue?.remove(item.children?.get(0))
                            setItemSelectedState(itemGroupViews[groupName]?.get(0), false)
                        }
                        item?.tempSelectedValue?.add(category)
                        setItemSelectedState(itemViewTag, true)
                    }
                }
            }
        }
    }

    /**
     * Only `JDConsultFilterWorryTypeChild` views change. A null view or any other view is ignored.
     */
    private fun setItemSelectedState(view: View?, isSelected: Boolean) {
        when (view) {
            is JDConsultFilterWorryTypeChild -> {
                view.setSelectState(isSelected)
            }
        }
    }

    /**
     * Only staged choices are cleared. The confirmed `selectedValue` stays the same until the next
     * confirm.
     */
    fun resetSelectedInfo() {
        data.forEach {
            it.tempSelectedValue?.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Each group gets a new list copy, so later staged edits don't change the confirmed value. A
     * null staged list gives a null `selectedValue`.
     */
    fun confirmSelectedInfo() {
        data.forEach {
            it.selectedValue = it.tempSelectedValue?.toMutableList()
        }
    }
}
