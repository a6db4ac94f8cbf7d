/*
 * Supplies the "bottomSpace" row type, whose bind and create steps do nothing, so the row shows
 * only what its layout holds. The adapter reference is kept but not read here. getItemType returns
 * the key for this row type, and onBindViewHolder ignores the entity it is given.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormBottomSpaceBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class BottomSpaceDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) :
    BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormBottomSpaceBinding>() {
    override fun getItemType(): String {
        return "bottomSpace"
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormBottomSpaceBinding,
        data: JDCounselingNewFormData.ListEntity,
        position: Int
    ) {
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormBottomSpaceBinding
    ) {
    }
}
