/*
 * Renders one multiple-choice question row of a counselling form, with a grid of selectable
 * options and a free-text box that appears only while an "other" option is selected. The
 * ListEntity bound to the row holds all state: filed.selectValues, filed.inputText and showError
 * are read on bind and changed directly by clicks and typing. The nested SelectAdapter reads the
 * same entity, so each click edits the list first and then notifies the grid to redraw. Listeners
 * attached once in onCreateViewHolder reach the current entity through holder.data.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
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

class MultipleSelectTextDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) : BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormMultipleSelectTextBinding>() {
    /**
     * Grid adapter for the options, built from filed.options; it owns no selection state and
     * checks the shared selectValues list on every bind.
     */
    class SelectAdapter(private val mEntity: JDCounselingNewFormData.ListEntity?) : BaseSingleTypeAdapter<JDCounselingNewFormData.OptionValue, ItemPlatformCounselingNewFormMultipleSelectTextChildBinding>(
        mEntity?.filed?.options
    ) {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormMultipleSelectTextChildBinding,
            data: JDCounselingNewFormData.OptionValue,
            position: Int
        ) {
            binding.tvShowValue.text = data.value
            // Membership uses the list's contains, so it follows OptionValue's equality, and a
            // null entity or list counts as unselected.
            val isSelected = mEntity?.filed?.selectValues?.contains(data) == true
            if (isSelected) {
                binding.tvShowValue.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.ivStatus.setSkinSrc(
                    R.drawable.consult_square_selector_true_light,
                    R.drawable.consult_square_selector_true_dark
                )
            } else {
                binding.tvShowValue.setSkinTextColor(0xFF808080, 0xFF999999)
                binding.ivStatus.setSkinSrc(
                    R.drawable.consult_square_selector_false_light,
                    R.drawable.consult_square_selector_false_dark
                )
            }
        }

        /**
         * Left empty because clicks are handled by the listener set in the outer onBindViewHolder.
         */
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingNewFormMultipleSelectTextChildBinding
        ) {}
    }

    /**
     * Runs once per created holder, so the watcher and listeners below outlive many binds and must
     * not capture any single entity.
     */
    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormMultipleSelectTextBinding) {
        // 分组选项文本输入框监听
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Read at event time because the holder is recycled; the entity bound now is the
                // one to update.
                val dataObj = holder.data
                val dataEntity = dataObj as? JDCounselingNewFormData.ListEntity
                val text = binding.etInput.text?.toString() ?: ""
                val oldValue = dataEntity?.filed?.inputText ?: ""
                // The check against the stored text means a setText that writes back the same
                // value changes nothing and does not clear the error state.
                if (text != oldValue) {
                    dataEntity?.filed?.inputText = text
                    // Any real edit hides the input error and the red border at once, even while
                    // showError stays true.
                    binding.tvInputError.isVisible = false
                    binding.layoutInput.setBorderWidth(0)
                    if (dataEntity?.showError == true) {
                        // 已有选中项时清除错误状态
                        val hasSelection = dataEntity.filed?.selectValues?.isNotEmpty() == true
                        // Typing alone does not clear the error; an option must also be selected,
                        // and the text must not be left empty.
                        if (hasSelection && text.isNotEmpty()) {
                            dataEntity.showError = false
                        }
                    }
                }
            }
        })
        // 监听输入框焦点变化
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            adapter.listener?.onEditFocusChanged(holder, binding.etInput, hasFocus, holder.layoutPosition)
        }
        // Stops the scrolling parent from intercepting the gesture so the text box can scroll its
        // own content, and returning false still lets the EditText handle the touch.
        binding.etInput.setOnTouchListener { _, _ ->
            binding.etInput.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemPlatformCounselingNewFormMultipleSelectTextBinding,
        data: JDCounselingNewFormData.ListEntity,
        position: Int
    ) {
        binding.questionView.setData(data)
        binding.tvInputTitle.setText(
            "请具体描述",
            data.filed?.textRequired == true
        )
        binding.etInput.hint = data.filed?.placeholder
        // 设置输入框的值
        binding.etInput.setText(data.filed?.inputText)

        // 处理“其他”选项的情况
        val otherOption = data.filed?.selectValues
            ?.firstOrNull { it.isOther() }
        // The box's visibility follows the selection: it shows only if some selected option
        // reports isOther.
        if (otherOption != null) {
            binding.layoutInputBox.isVisible = true
            // 错误状态下输入为空时显示边框
            if (data.showError) {
                // In error state the 1dp border marks an empty text box; typing removes it through
                // the watcher.
                if (data.filed!!.inputText.isNullOrEmpty()) {
                    binding.layoutInput.setBorderWidth(1.dp2px())
                } else {
                    binding.layoutInput.setBorderWidth(0)
                }
            } else {
                binding.layoutInput.setBorderWidth(0)
            }
            binding.etInput.setText(data.filed!!.inputText)
        } else {
            binding.layoutInputBox.isVisible = false
        }

        // 显示错误信息
        if (data.showError) {
            val selectValues = data.filed?.selectValues
            binding.tvError.isVisible = selectValues.isNullOrEmpty()
            binding.tvInputError.isVisible = data.filed?.inputText.isNullOrEmpty()
        } else {
            binding.tvError.isVisible = false
            binding.tvInputError.isVisible = false
        }

        // 设置多选适配器
        binding.rvItems.layoutManager = GridLayoutManager(binding.rvItems.context, data.filed?.spanCount ?: 2)
        // A fresh adapter on each bind, sharing this entity, so its clicks write straight into the
        // model.
        binding.rvItems.adapter = SelectAdapter(data).apply {
            setOnItemClickListener { _, _, position ->
                // 点击事件处理逻辑
                val item = getItem(position)
                if (item != null) {
                    val isSelected = data.filed?.selectValues?.contains(item) == true
                    if (isSelected) {
                        // 取消选择
                        data.filed?.selectValues?.remove(item)
                        // Removing an item affects only that cell, so a single-item refresh is
                        // enough here.
                        this.notifyItemChanged(position)
                        // 若是“其他”选项，隐藏输入框
                        if (item.isOther()) {
                            binding.layoutInputBox.isVisible = false
                        }
                        // 处理异常重置
                        if (data.showError) {
                            data.showError = false
                        }
                        // Deselecting always clears the error, even if the list is now empty.
                        binding.tvError.isVisible = false
                    } else {
                        // 确保selectValues不为空
                        if (data.filed?.selectValues == null) {
                            data.filed?.selectValues = ArrayList()
                        }
                        
                        // 处理TagId互斥逻辑
                        if (item.tagId.isNullOrEmpty()) {
                            // 当前选项没有tagId时，清空所有已选项
                            data.filed?.selectValues?.clear()
                        } else {
                            // 找到第一个没有tagId的已选项并移除
                            val existingTagOption = data.filed?.selectValues?.firstOrNull { it.tagId.isNullOrEmpty() }
                            if (existingTagOption != null) {
                                data.filed?.selectValues?.remove(existingTagOption)
                            }
                        }
                        
                        // 添加新选项
                        data.filed?.selectValues?.add(item)
                        // A full refresh because other cells may have been unselected above.
                        this.notifyDataSetChanged()
                        // 选择了“其他”选项，显示输入框
                        if (item.isOther()) {
                            binding.layoutInputBox.isVisible = true
                            // 去掉输入框的错误边框
                            binding.layoutInput.setBorderWidth(0)
                            // 处理异常重置
                            if (data.showError) {
                                data.showError = false
                            }
                        } else {
                            // 处理异常重置
                            if (data.showError) {
                                val text = data.filed?.inputText
                                val hasOtherSelection = data.filed?.selectValues?.any { it.isOther() } == true
                                // Keeps the error only when an "other" option is still selected
                                // with empty text; for example, a selected "other" and an empty
                                // inputText keep showError true.
                                data.showError = text.isNullOrEmpty() && hasOtherSelection
                            }
                        }
                        binding.tvError.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Returns the fixed key this delegate reports for its row type.
     */
    override fun getItemType(): String {
        return "multipleSelectText"
    }
}
