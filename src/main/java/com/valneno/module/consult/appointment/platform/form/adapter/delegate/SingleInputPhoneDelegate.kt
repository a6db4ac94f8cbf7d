/*
 * Works like the plain single-line input row, but for "singleInputPhone" entries: the box uses the
 * phone input type, and a required value passes only once it has at least seven characters.
 * onBindViewHolder fills in the placeholder, saved text, label, star, error line and divider from
 * the entity. The watcher set once in onCreateViewHolder stores the trimmed text on the entity in
 * holder.data and hides the error on the first real change. Enter hides the keyboard, and tapping
 * the row shows it.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.text.Editable
import android.text.InputType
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

class SingleInputPhoneDelegate(
    private val adapter: JDPlatformCounselingNewFormAdapter
) : BaseTypeDelegate<ListEntity, ItemPlatformCounselingNewFormSingleInputBinding>() {

    override fun getItemType(): String {
        return "singleInputPhone"
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormSingleInputBinding,
        data: ListEntity,
        position: Int
    ) {
        binding.etInput.hint = data.filed?.placeholder
        // setText fires the watcher added in onCreateViewHolder, which may write the trimmed text
        // back to the entity in holder.data.
        binding.etInput.setText(data.filed?.inputText)
        binding.tvTitle.text = data.filed?.label

        binding.tvRequiredStar.visibility =
            if (data.filed?.required == true) View.VISIBLE else View.GONE

        binding.tvError.visibility =
            if (data.showError && data.filed?.required == true) {
                // Length counts the stored, already trimmed inputText, with null counting as 0.
                // For example, "123456" (6 chars) shows the format-error message, "1234567"
                // passes, and an empty or null value shows the required message. The characters
                // themselves are not checked.
                if ((data.filed?.inputText?.length ?: 0) < 7) {
                    binding.tvError.visibility = View.VISIBLE
                    // The message is chosen only when the line is shown; while hidden, the line
                    // keeps whatever text it had last.
                    binding.tvError.text = if (data.filed?.inputText.isNullOrEmpty()) {
                        "必填"
                    } else {
                        "格式错误"
                    }
                    View.VISIBLE
                } else {
                    View.GONE
                }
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
        // Uses holder.layoutPosition, so the last row (next item null) and rows followed by a
        // group header or add button get no divider. INVISIBLE keeps the row height steady.
        binding.vLine.visibility = if (showLine) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormSingleInputBinding
    ) {

        // This is set once per created view holder, so every row bound through this delegate keeps
        // the phone keypad.
        binding.etInput.inputType = InputType.TYPE_CLASS_PHONE

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = binding.etInput.text?.toString()?.trim()
                val data: ListEntity? = holder.data as? ListEntity
                // Normalising null to "" keeps an empty box, which trims to "", from counting as a
                // change that would clear a pending error.
                if (data?.filed?.inputText == null) {
                    data?.filed?.inputText = ""
                }
                if (text != data?.filed?.inputText) {
                    data?.filed?.inputText = text
                    // Any real edit hides the error and resets showError, so a rebind does not
                    // show it again until validation flags it.
                    if (binding.tvError.visibility == View.VISIBLE) {
                        data?.showError = false
                        binding.tvError.visibility = View.GONE
                    }
                }
            }
        })

        // Only an Enter key-down is consumed; IME actions with a null event fall through to
        // default handling.
        binding.etInput.setOnEditorActionListener { _, _, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideSoftInput(binding.etInput)
                true
            } else {
                false
            }
        }

        // Tapping anywhere on the row raises the soft keyboard for the text box.
        binding.root.onClick {
            KeyboardUtils.showSoftInput(binding.etInput)
        }
    }
}
