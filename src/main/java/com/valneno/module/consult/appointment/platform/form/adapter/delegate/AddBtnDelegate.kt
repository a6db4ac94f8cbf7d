/*
 * Draws a form row for entities of type "addBtn": the field label is its title, and a tap on its
 * button is passed to the adapter listener's onClickAddGroupInfo along with the row's entity and
 * position.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormAddBtnBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class AddBtnDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) : BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormAddBtnBinding>() {

    override fun getItemType(): String {
        return "addBtn"
    }

    /**
     * The click is wired once when the holder is created rather than on each bind. bindClick hands
     * the lambda the row's data and position when the click happens.
     */
    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormAddBtnBinding) {
        bindClick(holder, binding.btn) { view, data, position ->
            adapter.listener?.onClickAddGroupInfo(view, data, position)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormAddBtnBinding, data: JDCounselingNewFormData.ListEntity, position: Int) {
        // A null filed gives a null text, which a TextView shows as empty.
        binding.tvTitle.text = data.filed?.label
    }
}
