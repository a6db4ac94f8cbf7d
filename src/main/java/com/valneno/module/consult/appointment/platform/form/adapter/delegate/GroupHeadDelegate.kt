/*
 * Renders the "group_head" header row from the entity's filed, with label as the title and
 * placeholder as the description. Binding sets text and visibility on each call, so a recycled
 * view keeps no earlier item's values. Nothing is wired at creation, so the header takes no taps
 * here.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.view.View
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormGroupHeaderBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class GroupHeadDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) :
    BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormGroupHeaderBinding>() {

    override fun getItemType(): String {
        return "group_head"
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormGroupHeaderBinding,
        data: JDCounselingNewFormData.ListEntity,
        position: Int
    ) {
        binding.tvShowValue.text = data.filed?.label
        binding.tvShowDesc.text = data.filed?.placeholder
        // The description is hidden when filed or its placeholder is null or empty, so a header
        // with no description takes no space.
        binding.tvShowDesc.visibility =
            if (data.filed?.placeholder.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormGroupHeaderBinding
    ) {
    }
}
