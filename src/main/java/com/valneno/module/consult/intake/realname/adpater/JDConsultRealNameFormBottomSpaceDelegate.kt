/*
 * Delegate for items of type "space". It inflates a fixed layout and binds nothing from the item,
 * so every such row looks the same.
 */
package com.valneno.module.consult.intake.realname.adpater

import com.valneno.module.consult.intake.realname.bean.JDIntakeRealNameFormVo
import com.valneno.smileback.databinding.JdConsultRealNameFormBottomSapceBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDConsultRealNameFormBottomSpaceDelegate :
    BaseTypeDelegate<JDIntakeRealNameFormVo, JdConsultRealNameFormBottomSapceBinding>() {

    override fun getItemType(): String {
        return "space"
    }

    /**
     * There is nothing to wire up, because the row has no clickable or data-driven parts in this
     * code.
     */
    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormBottomSapceBinding
    ) {
    }

    /**
     * data and position are ignored, so recycling a space row needs no reset.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultRealNameFormBottomSapceBinding,
        data: JDIntakeRealNameFormVo,
        position: Int
    ) {
    }
}
