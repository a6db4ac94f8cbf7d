/*
 * The right column of a two-level filter, with one row per group and each row hosting a nested
 * list built by a child adapter. The caller shares tempSelect and openGroupKeys, and this adapter
 * mutates openGroupKeys in place. The toggle adds or removes a group's key and redraws the list.
 * Each bind hands the child adapter tempSelect and the group's open flag, and selection changes
 * reach the caller through onSelectChange.
 */
package com.valneno.module.consult.center.consultants.filter.plague

import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultPopPlagueFilterItemRightBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDConsultantPlagueFilterRightAdapter(
    data: List<JDConsultFilterValue>?,
    private val tempSelect: MutableMap<String, MutableList<JDConsultFilterValue>>,
    private val openGroupKeys: MutableList<String?>,
    private val onSelectChange: () -> Unit
) : BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultPopPlagueFilterItemRightBinding>(data) {

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPopPlagueFilterItemRightBinding
    ) {
        binding.layoutToggle.onClick {
            (holder.data as? JDConsultFilterValue)?.let {
                // The key's membership in openGroupKeys is flipped: present means open.
                if (openGroupKeys.contains(it.key)) {
                    openGroupKeys.remove(it.key)
                } else {
                    openGroupKeys.add(it.key)
                }
                // The redraw rebuilds each row, so the label, the arrow and the child list all
                // reflect the new state.
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultPopPlagueFilterItemRightBinding, data: JDConsultFilterValue, position: Int) {
        binding.root.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                // The last row gets a 16dp bottom margin. Other rows reset to 0 for recycling.
                it.bottomMargin = if (position == itemCount - 1) 16.dp2px() else 0
            }
        }

        // The tips header appears above the first group only.
        binding.topTips.visibility = if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
        binding.tvGroupName.text = data.name

        val open = (openGroupKeys.contains(data.key))
        // For example, 10 children show the toggle, while 9 or a null list hide it.
        if ((data.children?.size ?: 0) > 9) {
            // 超过9个item才需要展开/收起
            binding.layoutToggle.visibility = View.VISIBLE
            // Open groups show the collapse label with the arrow turned 180 degrees.
            if (open) {
                binding.tvToggle.text = "收起"
                binding.ivToggle.rotation = 180f
            } else {
                binding.tvToggle.text = "展开"
                binding.ivToggle.rotation = 0f
            }
        } else {
            binding.layoutToggle.visibility = View.GONE
        }

        binding.rvList.isNestedScrollingEnabled = false
        // A fresh child adapter is built on every bind, so a toggle or a redraw passes the current
        // open flag and selections to it.
        binding.rvList.adapter = JDConsultantPlagueFilterRightChildAdapter(data.children, data.key, tempSelect, open) {
            onSelectChange()
        }
    }

}
