/*
 * Renders the order-target row of the counseling form: a title, a bottom error hint and a nested
 * radio list of consult type items. A radio click stores the item in the row's
 * consultType.selectItem and clears the error flags. If the choice changes whether the order is
 * for self, the outer adapter's isAppointForSelf flag is switched and the whole form is redrawn;
 * otherwise only the radio list is redrawn. A selected item that has values offers a picker sheet
 * for a child value. A child value marked requiredText adds a text input whose trimmed content is
 * written back to it, shown with a character count.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.text.Editable
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultFormOrderTargetPickerSheet
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormOrderTargetChildBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormTargetBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

/**
 * 订单 - 预约对象
 */
class ConsultTargetDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) :
    BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormTargetBinding>() {

    /**
     * Key that routes form rows of type "order_target" to this delegate.
     */
    override fun getItemType(): String = "order_target"

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormTargetBinding
    ) {
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormTargetBinding,
        data: JDCounselingNewFormData.ListEntity,
        position: Int,
    ) = with(binding) {
        tvTitle.setText(data.consultType?.title, true)
        // The bottom hint shows only when the row is flagged with an error and nothing is selected
        // yet.
        if (data.showError) {
            if (data.consultType?.selectItem == null) tvErrorBottomQ.visibility = VISIBLE
            else tvErrorBottomQ.visibility = GONE
        } else {
            tvErrorBottomQ.visibility = GONE
        }
        // A new RadioAdapter is built on every bind, seeded with the row's current selection and
        // error flag, so redrawing the outer adapter also resets the nested list.
        rvRadios.adapter = RadioAdapter(data.consultType?.items, data.consultType?.selectItem, data.showError).apply {
            setOnItemClickListener { _, _, childPosition ->
                showError = false
                data.showError = false
                tvErrorBottomQ.visibility = GONE
                selectItem = getItem(childPosition)
                data.consultType?.selectItem = selectItem

                // An item whose isOrderForSelf is null counts as an order for self.
                val isAppointForSelf = (selectItem?.isOrderForSelf ?: true)
                // Redrawing the outer adapter rebinds this row and rebuilds the radio list, so
                // refreshing the radio list alone is enough when the flag is unchanged.
                if (adapter.isAppointForSelf == isAppointForSelf) {
                    notifyDataSetChanged()
                } else {
                    adapter.isAppointForSelf = isAppointForSelf
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * @description:预约对象类型选择 radio
     */
    class RadioAdapter(
        data: List<JDCounselingNewFormData.ConsultTypeItem>?,
        var selectItem: JDCounselingNewFormData.ConsultTypeItem?,
        var showError: Boolean = false,
    ) : BaseSingleTypeAdapter<JDCounselingNewFormData.ConsultTypeItem, ItemPlatformCounselingNewFormOrderTargetChildBinding>(data) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormOrderTargetChildBinding
        ) {
            // The watcher is attached once per holder and reads holder.data when the text changes,
            // so it always writes to the item currently bound to this view.
            binding.etPickerInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    (holder.data as? JDCounselingNewFormData.ConsultTypeItem)?.let {
                        val newText = binding.etPickerInput.text?.toString()?.trim()
                        if (it.selectChildValue?.requiredText == true) {
                            // A null inputText becomes "" first. When binding calls setText with
                            // null, the watcher then sees "" == "" and does not treat it as user
                            // input, so showError is not cleared.
                            if (it.selectChildValue?.inputText == null) {
                                it.selectChildValue?.inputText = ""
                            }
                            // Only text that differs from the stored value counts as an edit.
                            // Re-setting the same trimmed text during bind leaves the error state
                            // alone.
                            if (newText != it.selectChildValue?.inputText) {// 有输入操作
                                it.selectChildValue?.inputText = newText
                                showError = false
                                binding.tvErrorPickerInput.visibility = GONE
                            }
                        }
                        setInputCountHint(binding, it)
                    }
                }
            })
            // The picker sheet opens only for items that carry a values list. Its callback stores
            // the chosen child value and redraws the picker area.
            bindClick(holder, binding.layoutPickerSelected) { view, it, _ ->
                if (it.values != null) {
                    JDPlatformConsultFormOrderTargetPickerSheet(
                        view.context,
                        it.values,
                        it.selectChildValue,
                    ) { pair ->
                        it.selectChildValue = pair
                        // This clears the error flag for the whole radio list, not just this item.
                        showError = false
                        binding.tvErrorPickerSelect.visibility = GONE
                        setSelectValueInfo(binding, it)
                    }.show()
                }
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormOrderTargetChildBinding,
            data: JDCounselingNewFormData.ConsultTypeItem, position: Int
        ) {
            // An item counts as selected when its title equals the selected item's title, not when
            // it is the same object.
            if (data.title == selectItem?.title) {
                binding.root.isSelected = true
                binding.tvShowValue.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.ivRadio.setSkinSrc(
                    R.drawable.consult_new_form_radio_select_light,
                    R.drawable.consult_new_form_radio_select_dark
                )
                // The child-value picker appears only under the selected item, and only when that
                // item has values.
                if (data.values.isNullOrEmpty()) {
                    binding.layoutItemPicker.visibility = GONE
                } else {
                    binding.layoutItemPicker.visibility = VISIBLE
                    setSelectValueInfo(binding, data)
                }
            } else {
                binding.root.isSelected = false
                binding.tvShowValue.setSkinTextColor(0xFF808080, 0xFF999999)
                binding.ivRadio.setSkinSrc(
                    R.drawable.consult_new_form_radio_normal_light,
                    R.drawable.consult_new_form_radio_normal_dark
                )
                binding.layoutItemPicker.visibility = GONE
            }
            binding.tvShowValue.setText(data.title)
        }

        /**
         * Draws the picker area from the item's selectChildValue. Without one it shows the "请选择"
         * prompt and no input. With one it shows the value and, if requiredText is set, the input
         * with its stored text.
         */
        private fun setSelectValueInfo(
            binding: ItemPlatformCounselingNewFormOrderTargetChildBinding,
            data: JDCounselingNewFormData.ConsultTypeItem,
        ) {
            if (data.selectChildValue == null) {
                binding.tvPickerText.text = "请选择"
                binding.tvPickerText.setSkinTextColor(0xB3999999, 0xB3999999)
                // The missing-selection hint depends on the adapter-wide showError, which any edit
                // in this list clears.
                binding.tvErrorPickerSelect.visibility = if (showError) VISIBLE else GONE
                binding.tvErrorPickerInput.visibility = GONE
                binding.layoutPickerInput.visibility = GONE
            } else {
                binding.tvErrorPickerSelect.visibility = GONE
                binding.tvPickerText.text = data.selectChildValue?.value
                binding.tvPickerText.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                if (data.selectChildValue?.requiredText == true) {
                    binding.layoutPickerInput.visibility = VISIBLE
                    binding.etPickerInput.setText(data.selectChildValue?.inputText?.trim())
                    // The input error shows only while errors are flagged and the trimmed text is
                    // empty; for example, an inputText of "   " still triggers it.
                    val input=showError && data.selectChildValue?.inputText?.trim().isNullOrEmpty()
                    binding.tvErrorPickerInput.visibility = if (input) VISIBLE else GONE
                } else {
                    binding.layoutPickerInput.visibility = GONE
                    binding.tvErrorPickerInput.visibility = GONE
                }
                setInputCountHint(binding, data)
            }
        }

        /**
         * Shows or hides the input row and its count. The count is the length of the stored
         * inputText, which the watcher saves trimmed, so typing " ab " shows 2, and a null
         * inputText shows 0.
         */
        private fun setInputCountHint(
            binding: ItemPlatformCounselingNewFormOrderTargetChildBinding,
            data: JDCounselingNewFormData.ConsultTypeItem,
        ) {
            if (data.selectChildValue?.requiredText == true) {
                binding.layoutPickerInput.visibility = VISIBLE
                binding.tvInputCount.text = "${data.selectChildValue?.inputText?.length ?: 0}"
            } else {
                binding.layoutPickerInput.visibility = GONE
                binding.tvInputCount.text = null
            }
        }
    }


}
