/*
 * Drives the "multipleInput2" form row, a second multi-line text layout with the same behaviour.
 * Binding copies the question, placeholder, saved answer and required-error state from a
 * ListEntity into the views. Listeners registered once per holder keep filed.inputText in step
 * with the field. They look up holder.data at event time, so a recycled holder writes to its
 * current entity. Focus events are reported through the adapter's listener with the holder's
 * layout position.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormMultipleInput2Binding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px

class MultipleInputDelegate2(private val adapter: JDPlatformCounselingNewFormAdapter) :
    BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormMultipleInput2Binding>() {
    override fun getItemType(): String {
        return "multipleInput2"
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormMultipleInput2Binding
    ) {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val data = holder.data as? JDCounselingNewFormData.ListEntity
                val value = binding.etInput.text?.toString()?.trim()
                // Both sides are reduced to trimmed, non-null strings before comparing, so
                // rebinding via setText writes nothing; e.g. stored null and an empty field give
                // "" and "", and no write or error reset happens.
                if (value.orEmpty() != data?.filed?.inputText.orEmpty()) {
                    data?.filed?.inputText = value

                    if (binding.tvError.visibility == View.VISIBLE) {
                        binding.layoutInput.setBorderWidth(0)
                        binding.tvError.visibility = View.GONE

                        // Resetting showError stops the next bind of this entity from redisplaying
                        // the error.
                        data?.showError = false
                    }
                }
            }
        })
        // Keep touch events in the input so its own scrolling isn't taken over by the parent
        binding.etInput.setOnTouchListener { v, event ->
            binding.etInput.parent?.requestDisallowInterceptTouchEvent(true)
            // False leaves the event unconsumed so the field still scrolls and places its cursor.
            return@setOnTouchListener false
        }
        binding.etInput.setOnFocusChangeListener { v, hasFocus ->
            val position = holder.layoutPosition
            adapter.listener?.onEditFocusChanged(holder, binding.etInput, hasFocus, position)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormMultipleInput2Binding,
        data: JDCounselingNewFormData.ListEntity,
        position: Int
    ) {
        binding.questionView.setData(data)

        val filed = data.filed
        // Requires showError, a non-null filed, required == true and an empty or null answer; a
        // field holding only spaces qualifies, since its trimmed value "" was stored.
        val isShowRequiredError =
            data.showError && filed != null && filed.required == true && filed.inputText.isNullOrEmpty()

        if (isShowRequiredError) {
            binding.tvError.visibility = View.VISIBLE
            binding.layoutInput.setBorderWidth(dp2px(1))
        } else {
            binding.tvError.visibility = View.GONE
            binding.layoutInput.setBorderWidth(0)
        }

        binding.etInput.hint = data.filed?.placeholder
        binding.etInput.setText(data.filed?.inputText)
    }
}
