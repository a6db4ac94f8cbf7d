/*
 * Renders one form question that pairs a multi-select option grid with a free-text box, and writes
 * user edits straight back into the shared ListEntity. onCreateViewHolder wires the text, focus
 * and touch listeners once per holder, and they find the current entity through holder.data.
 * onBindViewHolder repaints the question, text and error state from that entity and builds a fresh
 * SelectAdapter over filed.options. Typing and option taps update filed.inputText,
 * filed.selectValues and showError, so the next bind shows the edited state.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormMultipleSelectTextBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormMultipleSelectTextChildBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px

class MultipleSelectTextDelegate2(private val adapter: JDPlatformCounselingNewFormAdapter) : BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormMultipleSelectTextBinding>() {

    /**
     * Holds the entity itself, not a copy of the selection, so each bind reads the live
     * selectValues list; checked or unchecked colours and icons are chosen by contains(), which
     * relies on OptionValue equality.
     */
    class SelectAdapter(private val mEntity: JDCounselingNewFormData.ListEntity?) :
        BaseSingleTypeAdapter<JDCounselingNewFormData.OptionValue, ItemPlatformCounselingNewFormMultipleSelectTextChildBinding>(mEntity?.filed?.options) {

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormMultipleSelectTextChildBinding,
            data: JDCounselingNewFormData.OptionValue,
            position: Int,
        ) {
            binding.tvShowValue.text = data.value
            if (mEntity?.filed?.selectValues?.contains(data) == true) {
                binding.tvShowValue.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.ivStatus.setSkinSrc(R.drawable.consult_square_selector_true_light, R.drawable.consult_square_selector_true_dark)
            } else {
                binding.tvShowValue.setSkinTextColor(0xFF808080, 0xFF999999)
                binding.ivStatus.setSkinSrc(R.drawable.consult_square_selector_false_light, R.drawable.consult_square_selector_false_dark)
            }
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormMultipleSelectTextChildBinding,
        ) {

        }
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormMultipleSelectTextBinding) {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The watcher is attached once and outlives rebinds, so it reads the holder's
                // current item instead of capturing one.
                val currentData = holder.data
                val item = currentData as? JDCounselingNewFormData.ListEntity
                val newValue = binding.etInput.text?.toString() ?: ""
                val oldValue = item?.filed?.inputText ?: ""
                // Only a real change from the stored inputText is written back and hides the text
                // error; if the text equals the stored value, as when setText restores it, nothing
                // changes.
                if (newValue != oldValue) {
                    item?.filed?.inputText = newValue
                    binding.tvInputError.visibility = View.GONE
                    binding.layoutInput.borderWidth = 0
                    // With text "abc" but no selection, shouldRefresh is false and showError stays
                    // true, so the next bind shows tvError again.
                    if (item?.showError == true) {
                        // Both the selection and the text are filled now, so the error can be cleared
                        val shouldRefresh = !item.filed?.selectValues.isNullOrEmpty() && newValue.isNotEmpty()
                        if (shouldRefresh) {
                            item.showError = false
                        }
                    }
                }
            }
        })

        // The position is read when focus changes, not when the listener is set up, so it stays
        // correct after the item moves.
        binding.etInput.setOnFocusChangeListener { v, hasFocus ->
            adapter.listener?.onEditFocusChanged(holder, binding.etInput, hasFocus, holder.layoutPosition)
        }

        // Stopping the parent from intercepting lets the EditText scroll its own text inside the
        // list; returning false keeps the EditText's normal touch handling.
        binding.etInput.setOnTouchListener { _, _ ->
            binding.etInput.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormMultipleSelectTextBinding, data: JDCounselingNewFormData.ListEntity, position: Int) {
        binding.questionView.setData(data)
        binding.tvInputTitle.setText("请具体描述", data.filed?.textRequired == true)
        binding.etInput.hint = data.filed?.placeholder
        // This setText call also runs the watcher above.
        binding.etInput.setText(data.filed?.inputText)
        binding.layoutInputBox.visibility = View.VISIBLE
        // Example: showError true, one option selected, inputText empty gives tvError GONE,
        // tvInputError VISIBLE and a 1dp border.
        if (data.showError) {
            binding.tvError.visibility = if (data.filed?.selectValues.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvInputError.visibility = if (data.filed?.inputText.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (data.filed?.inputText.isNullOrEmpty()) {
                binding.layoutInput.borderWidth = 1.dp2px()
            } else {
                binding.layoutInput.borderWidth = 0
            }
        } else {
            binding.tvError.visibility = View.GONE
            binding.tvInputError.visibility = View.GONE
            binding.layoutInput.borderWidth = 0
        }
        // Uses two columns when spanCount is absent.
        binding.rvItems.layoutManager = GridLayoutManager(binding.rvItems.context, data.filed?.spanCount ?: 2)
        // A new adapter and click listener are made on every bind, each closing over this bind's
        // data and binding.
        binding.rvItems.adapter = SelectAdapter(data).apply {
            this.setOnItemClickListener { mAdapter, view, position ->
                val option = this.getItem(position) ?: return@setOnItemClickListener
                // Tapping an option that is already selected removes it and repaints only that
                // cell.
                if (data.filed?.selectValues?.contains(option) == true) {
                    data.filed?.selectValues?.remove(option)
                    this.notifyItemChanged(position)
                    if (data.showError) data.showError = false
                    binding.tvError.visibility = View.GONE
                } else {
                    if (data.filed?.selectValues == null) data.filed?.selectValues = ArrayList()
                    // An option with an empty tagId is exclusive: picking it clears every other
                    // choice, and picking a tagged option drops any untagged one. Example: [A(tag
                    // 1), B(tag 2)], tap N (no tag) gives [N]; then tap A gives [A].
                    when {
                        option.tagId.isNullOrEmpty() -> {
                            data.filed?.selectValues?.clear()
                        }

                        else -> {
                            data.filed?.selectValues?.firstOrNull { it.tagId.isNullOrEmpty() }?.apply {
                                data.filed?.selectValues?.remove(this)
                            }
                        }
                    }
                    data.filed?.selectValues?.add(option)
                    // A full refresh is needed because other cells may have lost their selection.
                    this.notifyDataSetChanged()
                }
                // Every tap clears showError without checking the text, unlike the watcher, which
                // needs both parts filled.
                if (data.showError) {
                    data.showError = false
                }
                binding.tvError.visibility = View.GONE
            }
        }
    }

    /**
     * The type key this delegate answers to.
     */
    override fun getItemType(): String {
        return "multipleSelectText2"
    }
}
