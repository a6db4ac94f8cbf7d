/*
 * Binds one "picker" row of a consultation form and keeps the row's field object in step with what
 * the user picks and types. onBindViewHolder draws the label, the required marker, the error, the
 * chosen value or placeholder and the divider from the entity. onCreateViewHolder attaches a text
 * watcher, a 20-character input filter and a click handler once per holder. The click handler
 * opens a one- or two-column picker sheet, whose callback repaints the row. Typed text is written
 * back into the field as inputText, and showError is cleared when that text changes.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultFormOneColumnPickerSheet
import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultFormTwoColumnsPickerSheet
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormPickerBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class PickerDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) : BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormPickerBinding>() {

    override fun getItemType(): String {
        return "picker"
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormPickerBinding,
        data: JDCounselingNewFormData.ListEntity,
        position: Int
    ) {
        //  标题
        binding.tvTitle.text = data.filed?.label

        binding.tvRequiredStar.visibility = if (data.filed?.required == true) View.VISIBLE else View.GONE

        //  错误提示
        binding.tvError.visibility = if (data.showError) View.VISIBLE else View.GONE

        //  值
        val selectValue = data.filed?.selectValue
        // With nothing selected, the placeholder is shown and the extra text box is hidden,
        // because it only belongs to a chosen option.
        if (selectValue == null) {
            binding.tvValue.text = data.filed?.placeholder
            binding.layoutOtherInput.visibility = View.GONE
            binding.tvValue.setSkinTextColor(0xB3999999, 0xB3999999)
        } else {
            binding.tvValue.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            // The extra text box appears only for an option whose requiredText is true.
            binding.layoutOtherInput.visibility = if (selectValue.requiredText == true) { View.VISIBLE } else { View.GONE }
            //  输入框提示语
            if (data.filed!!.key == "argent_relative") {
                binding.etOtherInput.hint = "请简单描述与你的关系"
            } else {
                binding.etOtherInput.hint = "请简单描述"
            }
            //  输入框内容
            if (binding.layoutOtherInput.isVisible) {
                binding.etOtherInput.setText(data.filed!!.inputText)
                setInputCountHint(binding,data.filed!!.inputText)
            }
            val parentValue = selectValue.parentValue
            if (parentValue == null) {
                binding.tvValue.text = selectValue.value
            } else {
                // Two-level choices are shown as parent and child joined by a space, e.g. "A" and
                // "B" give "A B".
                binding.tvValue.text = "${parentValue.value} ${selectValue.value}"
            }
        }

        //  分隔线：下一项不存在或为分组头、添加按钮时隐藏
        val nextType = adapter.items.getOrNull(holder.layoutPosition + 1)?.type
        // A null type means this is the last row; a divider above a group head or the add button
        // is hidden.
        if (nextType == null || nextType in listOf("group_head", "addBtn")) {
            binding.vLine.visibility = View.INVISIBLE
        } else {
            binding.vLine.visibility = View.VISIBLE
        }
    }

    /**
     * Suppressed because values are concatenated straight into TextViews.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormPickerBinding) {
        // 添加 TextWatcher 监听输入变化，去除首尾空格后保存
        binding.etOtherInput.addTextChangedListener(object : TextWatcher {
            // The watcher is added once per holder, so it must write to whatever entity the holder
            // holds when the text changes.
            override fun afterTextChanged(s: Editable?) {
                val text = binding.etOtherInput.text?.toString()?.trim()
                // holder.data is read at event time rather than captured, so a recycled holder
                // updates its current entity.
                val data = holder.data as? JDCounselingNewFormData.ListEntity
                // Normalising null to "" means an empty box set during bind compares equal and
                // does not clear a pending validation error.
                if (data?.filed?.inputText == null) {
                    data?.filed?.inputText = ""
                }
                // Only a real edit stores the trimmed text and drops the error state.
                if (text != data?.filed?.inputText) {
                    data?.filed?.inputText = text
                    data?.showError = false
                    if (binding.tvError.isVisible) {
                        binding.tvError.visibility = View.GONE
                    }
                }

                setInputCountHint(binding, text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // 添加 InputFilter 限制输入框内容长度为 20
        binding.etOtherInput.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                if (source.isNullOrEmpty()) {
                    // Empty sources, as in deletions, pass through unchanged.
                    return@InputFilter source ?: ""
                }

                // Length of the text that remains after the replaced range is removed. Example:
                // dest 15, replacing 2 chars gives 13, leaving room for 7.
                val destLength = dest.length - (dend - dstart)
                if (destLength >= 20) {
                    // 当前长度已达到或超过 20，不允许输入更多字符
                    return@InputFilter ""
                }

                // 计算可接受的剩余长度
                val remainingLength = 20 - destLength
                // A 10-character paste into that room keeps only its first 7 characters.
                if (source.length > remainingLength) {
                    // 只截取可接受的长度
                    return@InputFilter source.subSequence(0, remainingLength)
                }

                // 未超过限制，允许输入
                source
            }
        )

        // Only the field types "special_select" and "picker" open a sheet; other types ignore the
        // tap.
        bindClick(holder = holder, view = binding.root) { _, data, _ ->
            data.filed?.let { formField ->
                if (formField.type == "special_select") {
                    // The callback rebuilds the row from formField.selectValue and clears the
                    // error after a choice.
                    showTwoColumnsSelector(binding.root.context, formField) {
                        data.showError = false
                        binding.tvError.visibility = View.GONE
                        binding.tvValue.text = "${formField.selectValue?.parentValue?.value} ${formField.selectValue?.value}"  // 更新值
                        binding.tvValue.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                    }
                } else if (formField.type == "picker") {
                    showOneColumnsPickerSelector(binding.root.context, formField) {
                        data.showError = false
                        binding.tvError.visibility = View.GONE
                        binding.tvValue.text = formField.selectValue?.value  // 更新值
                        binding.tvValue.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                        // The one-column choice can switch the extra text box on or off, so its
                        // text and counter are refreshed here too.
                        binding.layoutOtherInput.visibility = if (formField.selectValue?.requiredText == true) { View.VISIBLE } else { View.GONE }
                        //  输入框内容
                        if (binding.layoutOtherInput.isVisible) {
                            binding.etOtherInput.setText(data.filed!!.inputText)
                            setInputCountHint(binding,data.filed!!.inputText)
                        }
                    }
                }
            }
        }

        // Stops the scrolling parent from taking the gesture while the box is touched; returning
        // false leaves normal EditText handling in place.
        binding.etOtherInput.setOnTouchListener { _, _ ->
            binding.etOtherInput.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * Shows the character count only while the extra box is visible; at the 20 limit it is painted
     * in the warning colour.
     */
    fun setInputCountHint(binding: ItemPlatformCounselingNewFormPickerBinding, text: String?) {
        if (binding.layoutOtherInput.isVisible) {
            val len = text?.length ?: 0
            binding.tvInputCount.text = len.toString()
            if (len >= 20) {
                binding.tvInputCount.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
            } else {
                binding.tvInputCount.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            }
        }
    }

    private fun showOneColumnsPickerSelector(context: Context, formField: JDCounselingNewFormData.FormField, onSelect: () -> Unit) {
        // The sheet receives the field and the callback; the row only repaints when the sheet
        // invokes onSelect.
        val dialog = JDPlatformConsultFormOneColumnPickerSheet(context, formField, onSelect)
        dialog.show()
    }

    private fun showTwoColumnsSelector(context: Context, formField: JDCounselingNewFormData.FormField, onSelect: () -> Unit) {
        val dialog = JDPlatformConsultFormTwoColumnsPickerSheet(context, formField, onSelect)
        dialog.show()
    }
}
