/*
 * Shows a form entry of the vertical radio kind as a title over a nested list of options, one row
 * per consult type item. Each bind builds a new RadioAdapter from the entry's items. That adapter
 * styles each row from its supportable and select flags. Taps on rows are passed to the outer form
 * adapter's listener. Nothing in this file changes select, so a row's look only changes when its
 * data is rebound.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormVerticalRadioBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormVerticalRadioChildBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class VerticalRadioDelegate(val adapter: JDPlatformCounselingNewFormAdapter) :
    BaseTypeDelegate<JDCounselingNewFormData.ListEntity,
            ItemPlatformCounselingNewFormVerticalRadioBinding>() {

    /**
     * The key is a fixed literal, so every instance of this delegate reports the same type.
     */
    override fun getItemType(): String {
        return "vertical_radio"
    }

    /**
     * Left empty because all view state is set per item in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormVerticalRadioBinding
    ) {

    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormVerticalRadioBinding,
        data: JDCounselingNewFormData.ListEntity,
        position: Int
    ) {
        // A null consultType gives a null title rather than an error, through the safe call.
        binding.tvTitle.setText(data.consultType?.title, true)
        // A new adapter and click listener are made on each bind, so a recycled holder never keeps
        // the options of an earlier entry; a null item list is passed through as-is.
        binding.rvRadios.adapter = RadioAdapter(data.consultType?.items).apply {
            // The lambda's position belongs to the inner option list and shadows the outer row
            // position; getItem returning null makes the tap a no-op.
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    // Only a supported option that isn't already selected is reported
                    if (it.supportable == true && it.select != true) {
                        // If the outer adapter has no listener, the tap is silently dropped.
                        adapter.listener?.onSelectTypeChanged(it)
                    }
                }
            }
        }
    }

    class RadioAdapter(data: List<JDCounselingNewFormData.ConsultTypeItem>?) :
        BaseSingleTypeAdapter<JDCounselingNewFormData.ConsultTypeItem,
                ItemPlatformCounselingNewFormVerticalRadioChildBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormVerticalRadioChildBinding
        ) {

        }

        /**
         * Picks one of three styles. Supportable and selected gets the strong text and the
         * selected icon. Supportable but not selected gets dimmed text and the normal icon.
         * Anything else gets the disabled look, including supportable null, even when select is
         * true.
         */
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormVerticalRadioChildBinding,
            data: JDCounselingNewFormData.ConsultTypeItem,
            position: Int
        ) {
            if (data.supportable == true) {
                if (data.select == true) {
                    binding.tvShowValue.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                    binding.tvShowDesc.setSkinTextColor(0xFF808080, 0xFF999999)
                    binding.ivRadio.setSkinSrc(
                        R.drawable.consult_new_form_radio_select_light,
                        R.drawable.consult_new_form_radio_select_dark
                    )
                } else {
                    // When not selected, the title takes the same grey pair as the description, so
                    // the two lines no longer differ in colour.
                    binding.tvShowValue.setSkinTextColor(0xFF808080, 0xFF999999)
                    binding.tvShowDesc.setSkinTextColor(0xFF808080, 0xFF999999)
                    binding.ivRadio.setSkinSrc(
                        R.drawable.consult_new_form_radio_normal_light,
                        R.drawable.consult_new_form_radio_normal_dark
                    )
                }
            } else {
                // The disabled colour is the same value in both skin slots, so it looks the same
                // in either theme.
                binding.tvShowValue.setSkinTextColor(0x4D999999, 0x4D999999)
                binding.tvShowDesc.setSkinTextColor(0x4D999999, 0x4D999999)
                binding.ivRadio.setSkinSrc(
                    R.drawable.consult_new_form_radio_unenable_light,
                    R.drawable.consult_new_form_radio_unenable_dark
                )
            }
            // Text is set after styling in every branch; a null title or desc leaves the view
            // empty.
            binding.tvShowValue.text = data.title
            binding.tvShowDesc.text = data.desc
        }
    }
}
