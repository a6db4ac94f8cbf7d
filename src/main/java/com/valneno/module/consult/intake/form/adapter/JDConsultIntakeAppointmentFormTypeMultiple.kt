/*
 * Renders one multiple-choice intake question as a list row, registered under the item type
 * "multiple". The outer delegate shows the question header, the tips and an optional free-text
 * box, then puts a nested ItemAdapter over field.formatOptions. The entity's field.multipleSelects
 * list is the shared state: option taps change it in place, OptionsItemDelegate reads it to draw
 * check marks, and the row callback reads it to decide whether the text box and its error border
 * are shown. Text typed into the box is written back to field.inputText and clears showError.
 */
package com.valneno.module.consult.intake.form.adapter

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.intake.form.bean.IntakeAnswerItem
import com.valneno.module.consult.intake.form.bean.IntakeFormFormatEntity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultViewAppointmentFormMutipleBinding
import com.valneno.smileback.databinding.ConsultViewAppointmentFormMutipleRadioBinding
import com.valneno.smileback.databinding.ConsultViewAppointmentFormOptionSpaceBinding
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px

class JDConsultIntakeAppointmentFormTypeMultiple(val activity: JDBaseActivity) :
    BaseTypeDelegate<IntakeFormFormatEntity, ConsultViewAppointmentFormMutipleBinding>() {
    override fun getItemType(): String {
        return "multiple"
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ConsultViewAppointmentFormMutipleBinding,
    ) {

        // The option list sits inside the outer form list, so turning off nested scrolling leaves
        // scroll gestures to the outer list.
        binding.multipleRadioLayout.isNestedScrollingEnabled = false

        // The watcher is added once per holder and reused across rebinds, so it reads the
        // currently bound entity through holder.getData() instead of capturing one.
        binding.etRadioOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val data: Any? = holder.getData()
                if (data is IntakeFormFormatEntity) {
                    val inputText = binding.etRadioOther.text?.trim()?.toString() ?: ""
                    // Writes only when the trimmed text differs from the stored value, so
                    // restoring the same text during a bind neither clears the error nor redraws
                    // the header.
                    if (inputText != (data.field?.inputText ?: "")) {
                        data.field?.inputText = inputText
                        data.showError = false
                        binding.layoutInput.borderWidth = 0
                        binding.questionView.setData(data)
                    }
                }
            }
        })

    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ConsultViewAppointmentFormMutipleBinding,
        data: IntakeFormFormatEntity,
        position: Int,
    ) {
        binding.questionView.setData(data)

        with(binding.tipView) {
            isVisible = !data.field?.tips.isNullOrEmpty()
            text = data.field?.tips
        }
        // 配置用户自定义输入框
        if (data.field?.hasInput() == true) {
            // The box shows only when hasInput() is true and some selected item has isOther set;
            // selecting only ordinary options keeps it hidden.
            val otherSelect = data.field?.multipleSelects?.firstOrNull {
                it.isOther
            }
            if (otherSelect != null) {
                binding.layoutInputBox.isVisible = true
                // The 1dp border marks an error only while showError is set and no text has been
                // entered; otherwise the width is 0.
                if (data.showError) {
                    val inputEmpty = data.field?.inputText.isNullOrEmpty()
                    binding.layoutInput.borderWidth = if (inputEmpty) dp2px(1) else 0
                } else {
                    binding.layoutInput.borderWidth = 0
                }
                // Restores the saved text; the watcher then sees an unchanged value and skips its
                // update.
                binding.etRadioOther.setText(data.field?.inputText)
                binding.etRadioOther.hint = otherSelect.tips
            } else {
                binding.layoutInputBox.isVisible = false
            }
        } else {
            binding.layoutInputBox.isVisible = false
        }

        // 设置子选项和回调
        binding.multipleRadioLayout.adapter = ItemAdapter(data) {
            if (data.field?.hasInput() != true) {
                if (data.showError) {
                    data.showError = false
                }
            } else {
                val otherSelect = data.field?.multipleSelects?.firstOrNull {
                    it.isOther
                }
                if (otherSelect != null) {
                    binding.layoutInputBox.isVisible = true
                    binding.etRadioOther.hint = otherSelect.tips
                    // With an other option selected, an existing error stays only while inputText
                    // is empty; for example, showError true with inputText "" keeps the 1dp
                    // border.
                    if (data.showError) {
                        data.showError = data.field?.inputText.isNullOrEmpty()
                    }
                    if (data.showError) {
                        binding.layoutInput.borderWidth = dp2px(1)
                    } else {
                        binding.layoutInput.borderWidth = 0
                    }
                } else {
                    binding.layoutInputBox.isVisible = false
                    if (data.showError) {
                        data.showError = false
                    }
                }
            }
            binding.questionView.setData(data)
        }

        // A spanCount of 2 gives a two-column grid in which "space" rows fill both columns; any
        // other value gives a single vertical list.
        if (data.field?.spanCount == 2) {
            val gridLayoutManager = GridLayoutManager(activity, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // getOrNull returns null for a position outside formatOptions, which gives
                    // that position a span of 1.
                    val show = data.field?.formatOptions?.getOrNull(position)?.showType
                    if (show == "space") {
                        return 2
                    }
                    return 1
                }

            }
            binding.multipleRadioLayout.layoutManager = gridLayoutManager
        } else {
            val layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
            binding.multipleRadioLayout.layoutManager = layoutManager
        }
    }

    /**
     * Lists field.formatOptions and picks a delegate by each item's showType, with "option" rows
     * and "space" rows registered in init.
     */
    private class ItemAdapter(
        val data: IntakeFormFormatEntity,
        val onSelectChanged: () -> Unit
    ) : BaseMultiTypeAdapter<IntakeAnswerItem>(
        data.field?.formatOptions
    ) {
        override fun getItemType(data: IntakeAnswerItem, position: Int): String {
            // A null showType is matched as an empty string.
            return data.showType.orEmpty()
        }

        init {
            addDelegate(OptionsItemDelegate(this) { item, pos ->
                val selectPos = data.field?.multipleSelects?.contains(item) == true
                // Deselecting changes only the tapped row, so refreshing that one position is
                // enough.
                if (selectPos) {
                    data.field?.multipleSelects?.remove(item)
                    notifyItemChanged(pos)
                } else {
                    if (data.field?.multipleSelects == null) {
                        data.field?.multipleSelects = ArrayList()
                    }
                    // Options with this value exclude all others. Picking it clears every other
                    // selection, and picking any other option removes it; for example, [A, B]
                    // becomes just this option. The refresh below redraws all rows because other
                    // rows may lose their checks.
                    if (item.value == "以上都没有") {
                        data.field?.multipleSelects?.clear()
                    } else {
                        val nofd = data.field?.multipleSelects?.firstOrNull {
                            it.value == "以上都没有"
                        }
                        if (nofd != null) {
                            data.field?.multipleSelects?.remove(nofd)
                        }
                    }
                    data.field?.multipleSelects?.add(item)
                    notifyDataSetChanged()
                }
                onSelectChanged.invoke()
            })
            addDelegate(SpaceDelegate())
        }

    }

    /**
     * Draws one "option" row and keeps the ItemAdapter so it can read the shared selection list.
     */
    private class OptionsItemDelegate(
        val adapter: ItemAdapter,
        val onClickItem: (item: IntakeAnswerItem, pos: Int) -> Unit
    ) : BaseTypeDelegate<IntakeAnswerItem, ConsultViewAppointmentFormMutipleRadioBinding>() {
        override fun getItemType(): String {
            return "option"
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewAppointmentFormMutipleRadioBinding,
        ) {
            bindClick(holder) { v, item, pos ->
                onClickItem.invoke(item, pos)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewAppointmentFormMutipleRadioBinding,
            data: IntakeAnswerItem,
            position: Int,
        ) {
            binding.tvRadioName.text = data.value
            // The checked state is recomputed from multipleSelects on each bind, so rows redrawn
            // after a notify show the new selection.
            val selectPos = adapter.data.field?.multipleSelects?.contains(data) == true

            binding.tvRadioName.setTextColor(
                 if (selectPos) 0xFF1A1A1A.toInt() else 0xFF808080.toInt()
            )

            binding.ivCheckStatus.isSelected = selectPos
        }
    }

    /**
     * Draws "space" rows, which only take up room in the layout and bind no data.
     */
    private class SpaceDelegate :
        BaseTypeDelegate<IntakeAnswerItem, ConsultViewAppointmentFormOptionSpaceBinding>() {
        override fun getItemType(): String {
            return "space"
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewAppointmentFormOptionSpaceBinding,
        ) {

        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewAppointmentFormOptionSpaceBinding,
            data: IntakeAnswerItem,
            position: Int,
        ) {

        }
    }
}
