/*
 * Draws one form row with a label, an optional required star, an error line and a row of options
 * of which one can be picked. Each bind builds a new RadioAdapter from the field's options and
 * current choice. A click updates both that adapter's selectValue and data.filed.selectValue, so a
 * later rebind shows the same choice. The click then redraws the options and hides any visible
 * error. The error line shows only while showError is set and nothing is chosen.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormSingleLineRadioBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormSingleLineRadioChildBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px

/**
 * 表单中的单行单选项
 */
class SingleLineRadioDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) : BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormSingleLineRadioBinding>() {

    override fun getItemType(): String {
        return "singleLineRadio"
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormSingleLineRadioBinding) {
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormSingleLineRadioBinding,
        data: JDCounselingNewFormData.ListEntity,
        position: Int
    ) {
        binding.tvTitle.text = data.filed?.label
        // Both conditions must hold: showError true with a chosen option gives GONE. A null filed
        // counts as nothing chosen.
        binding.tvError.visibility = if (data.showError && data.filed?.selectValue == null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvRequiredStar.visibility = if (data.filed?.required == true) View.VISIBLE else View.GONE
        // Because the adapter is replaced on every bind, the selection shown always comes from
        // data.filed.selectValue and never from an earlier adapter.
        binding.rvRadios.adapter = RadioAdapter(data.filed?.options, data.filed?.selectValue).apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.also {
                    // Tapping the option already chosen does nothing, so a choice can be changed
                    // but never cleared.
                    if (selectValue != it) {
                        selectValue = it
                        // Writing to the model keeps the choice when the row is recycled and bound
                        // again.
                        data.filed?.selectValue = it
                        // The whole list is redrawn because both the newly chosen icon and the one
                        // chosen before must change.
                        notifyDataSetChanged()

                        // The shown error is cleared, and showError is reset with it, so the next
                        // bind does not bring the error back.
                        if (binding.tvError.visibility == View.VISIBLE) {
                            data.showError = false
                            binding.tvError.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows one option per item and marks the one equal to selectValue. The row's click handler
     * sets selectValue before it redraws the list.
     */
    class RadioAdapter(data: List<JDCounselingNewFormData.OptionValue>?, var selectValue: JDCounselingNewFormData.OptionValue? = null) : BaseSingleTypeAdapter<JDCounselingNewFormData.OptionValue, ItemPlatformCounselingNewFormSingleLineRadioChildBinding>(data) {
        override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormSingleLineRadioChildBinding) {
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormSingleLineRadioChildBinding, data: JDCounselingNewFormData.OptionValue, position: Int) {
            binding.root.layoutParams?.also {
                if (it is ViewGroup.MarginLayoutParams) {
                    // The first option sits flush at the start and every later one gets a 20dp
                    // start margin, which spaces them out in the row.
                    it.marginStart = if (holder.layoutPosition == 0) 0 else {
                        dp2px(20)
                    }
                }
            }
            binding.tvShowValue.text = data.value
            binding.ivRadio.apply {
                // The check uses ==, so the OptionValue type's equals decides which option is
                // marked.
                if (selectValue == data) {
                    // Each state passes a light and a dark drawable to setSkinSrc.
                    setSkinSrc(
                        R.drawable.consult_new_form_radio_select_light,
                        R.drawable.consult_new_form_radio_select_dark
                    )
                } else {
                    setSkinSrc(
                        R.drawable.consult_new_form_radio_normal_light,
                        R.drawable.consult_new_form_radio_normal_dark
                    )
                }
            }
        }

    }
}
