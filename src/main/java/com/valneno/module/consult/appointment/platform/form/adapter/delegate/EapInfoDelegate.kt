/*
 * Shows the "eapBottom" row by filling one text view from the entity's eapInfo.crisisDescToUser
 * list. Binding rebuilds the text on every call, and creation wires nothing.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormEapBottomBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class EapInfoDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) :
        BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormEapBottomBinding>() {

    override fun getItemType(): String {
        return "eapBottom"
    }

    override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormEapBottomBinding,
            data: JDCounselingNewFormData.ListEntity,
            position: Int
    ) {
        // Entries are joined with a blank line between them and none before the first, so ["a",
        // "b"] gives "a\n\nb". A null eapInfo or list leaves the builder empty, which clears the
        // text, so a recycled row shows no old content.
        val builder = StringBuilder()
        data.eapInfo?.crisisDescToUser?.forEach {
            if (builder.isNotEmpty()) {
                builder.append("\n\n")
            }
            builder.append(it)
        }
        binding.text.text = builder
    }

    override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormEapBottomBinding
    ) {
    }
}
