/*
 * Binds one "singleInput" form entry to a titled text box and keeps the entry's inputText in step
 * with what the user types. onBindViewHolder copies the entry's placeholder, saved text, label,
 * required star, error line and divider onto the views. The watcher installed once in
 * onCreateViewHolder writes the trimmed text back to the entity in holder.data and hides the error
 * on the first real change. Enter hides the soft keyboard, and tapping the row shows it.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import com.blankj.utilcode.util.KeyboardUtils
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData.ListEntity
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormSingleInputBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.onClick

class SingleInputDelegate(
    private val adapter: JDPlatformCounselingNewFormAdapter
) : BaseTypeDelegate<ListEntity, ItemPlatformCounselingNewFormSingleInputBinding>() {

    override fun getItemType(): String {
        return "singleInput"
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormSingleInputBinding,
        data: ListEntity,
        position: Int
    ) {
        binding.etInput.hint = data.filed?.placeholder
        // setText here also fires the watcher below, which compares the trimmed box text with
        // inputText on whatever entity holder.data holds at that moment.
        binding.etInput.setText(data.filed?.inputText)
        binding.tvTitle.text = data.filed?.label

        binding.tvRequiredStar.visibility =
            if (data.filed?.required == true) View.VISIBLE else View.GONE

        // The error line appears only when showError is set, the field is required and inputText
        // is null or empty; any text at all, even one character, hides it.
        binding.tvError.visibility =
            if (data.showError && data.filed?.required == true) {
                val isEmpty = data.filed?.inputText.isNullOrEmpty()
                if (isEmpty) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }

        // No divider before a group header, the add button or the end of the list
        val nextType = adapter.items.getOrNull(holder.layoutPosition + 1)?.type
        val showLine = when (nextType) {
            "group_head", "addBtn" -> false
            null -> false
            else -> true
        }
        // The row position comes from holder.layoutPosition, not the position argument. For the
        // last row getOrNull returns null, so no divider is drawn. INVISIBLE keeps the divider's
        // space, so row height does not change.
        binding.vLine.visibility = if (showLine) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormSingleInputBinding
    ) {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = binding.etInput.text?.toString()?.trim()
                val data: ListEntity? = holder.data as? ListEntity
                // A null inputText is first turned into "" so that an empty box, which trims to
                // "", is not seen as a change and does not clear a pending error.
                if (data?.filed?.inputText == null) {
                    data?.filed?.inputText = ""
                }
                if (text != data?.filed?.inputText) {
                    data?.filed?.inputText = text
                    // Only a real change clears the error. showError is reset on the entity as
                    // well, so the next bind does not bring the error line back.
                    if (binding.tvError.visibility == View.VISIBLE) {
                        data?.showError = false
                        binding.tvError.visibility = View.GONE
                    }
                }
            }
        })

        // Only an Enter key-down event is consumed; IME actions that arrive with a null event
        // return false and get default handling.
        binding.etInput.setOnEditorActionListener { _, _, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideSoftInput(binding.etInput)
                true
            } else {
                false
            }
        }

        binding.root.onClick {
            KeyboardUtils.showSoftInput(binding.etInput)
        }
    }
}
