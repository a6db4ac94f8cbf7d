/*
 * Renders one single-choice question of the intake appointment form as a delegate inside a
 * multi-type list, binding the question header, tips, an optional picture, an optional free-text
 * box and a nested option list. The bound IntakeFormFormatEntity is the shared state: option
 * clicks write field.singleSelect, typing writes field.inputText, and both clear showError.
 * ItemAdapter routes each option by its showType to OptionsItemDelegate or SpaceDelegate. A click
 * updates the selection, redraws every option and then calls back into the outer delegate, which
 * shows or hides the text box.
 */
package com.valneno.module.consult.intake.form.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.intake.form.bean.IntakeAnswerItem
import com.valneno.module.consult.intake.form.bean.IntakeFormFormatEntity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultViewAppointmentFormOptionSpaceBinding
import com.valneno.smileback.databinding.ConsultViewAppointmentFormSingleBinding
import com.valneno.smileback.databinding.ConsultViewAppointmentFormSingleRadioBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage

/**
 * 单选
 *
 * @property activity JDBaseActivity
 */
class JDConsultIntakeAppointmentFormTypeRadio(val activity: JDBaseActivity) :
    BaseTypeDelegate<IntakeFormFormatEntity, ConsultViewAppointmentFormSingleBinding>() {

    /**
     * Key that routes entries whose type is "singleRadio" to this delegate.
     */
    override fun getItemType(): String {
        return "singleRadio"
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ConsultViewAppointmentFormSingleBinding
    ) {
        //输入变化
        binding.etRadioOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The listener is attached once per view holder, so it reads holder.data when the
                // text changes, which follows whichever item the holder is currently bound to.
                val data = (holder.data as? IntakeFormFormatEntity) ?: return
                val value = binding.etRadioOther.text?.trim()?.toString() ?: ""
                // The stored value is written only when the trimmed text differs. When
                // onBindViewHolder calls setText with the stored value, this listener still fires,
                // but nothing changes and an existing error stays visible.
                if (value != (data.field?.inputText ?: "")) {
                    data.field?.inputText = value
                    // A real edit dismisses the error. The border is removed and the header is
                    // rebound so it drops its error state.
                    if (data.showError) {
                        data.showError = false
                        binding.layoutInput.setBorderWidth(0)
                        binding.questionView.setData(data)
                    }
                }
            }
        })
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ConsultViewAppointmentFormSingleBinding,
        data: IntakeFormFormatEntity,
        position: Int
    ) {
        //设置问题数据
        binding.questionView.setData(data)
        //设置问题备注
        binding.tipView.isVisible = !data.field?.tips.isNullOrBlank()
        binding.tipView.text = data.field?.tips
        //随机图片
        if (data.field?.randomPicture.isNullOrEmpty()) {
            binding.pictureBox.visibility = View.GONE
        } else {
            binding.pictureBox.visibility = View.VISIBLE
            // randomPicture is a path that is turned into a full URL by JDNetwork.getImageURL
            // before loading.
            binding.ivPicture.loadImage(JDNetwork.getImageURL(data.field?.randomPicture))
        }
        //配置输入框
        if (data.field?.hasInput() == true) {
            //有输入框
            if (data.field?.singleSelect?.isOther == true) {
                //有其他选项并且选中了"其他"
                binding.layoutInputBox.visibility = View.VISIBLE
                binding.etRadioOther.setText(data.field?.inputText)
                binding.etRadioOther.hint = data.field?.singleSelect?.tips
                // The red border appears only when an error is flagged and the text is empty. For
                // example, showError true with inputText "" gives a 1dp border, while inputText
                // "x" gives no border.
                if (data.showError) {
                    //显示错误
                    if (data.field?.inputText.isNullOrEmpty()) {
                        binding.layoutInput.setBorderWidth(1.dp2px())
                    } else {
                        binding.layoutInput.setBorderWidth(0)
                    }
                } else {
                    binding.layoutInput.setBorderWidth(0)
                }
            } else {
                binding.layoutInputBox.visibility = View.GONE
            }
        } else {
            binding.layoutInputBox.visibility = View.GONE
        }
        //adapter适配器
        binding.rvSingleRadioLayout.adapter = ItemAdapter(data) {
            // Picking an option counts as an answer, so any pending error is cleared and the
            // header is redrawn.
            if (data.showError) {
                data.showError = false
                binding.questionView.setData(data)
            }
            if (data.field?.hasInput() == true) {
                if (data.field?.singleSelect?.isOther == true) {
                    binding.layoutInputBox.visibility = View.VISIBLE
                    binding.layoutInput.setBorderWidth(0)
                    // Falls back to a default hint when the selected option has no tips.
                    binding.etRadioOther.hint = data.field?.singleSelect?.tips ?: "请简要描述"
                    // Restores any text already stored for this question into the box that has
                    // just been shown.
                    binding.etRadioOther.setText(data.field?.inputText)
                } else {
                    binding.layoutInputBox.visibility = View.GONE
                }
            } else {
                binding.layoutInputBox.visibility = View.GONE
            }
        }
        //是否是2列显示
        if (data.field?.spanCount == 2) {
            val layoutManager = GridLayoutManager(activity, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // getOrNull makes an out-of-range position fall back to a span of 1 instead of
                    // throwing.
                    val option = data.field?.formatOptions?.getOrNull(position)
                    return if (option?.showType == "space") 2 else 1
                }
            }
            binding.rvSingleRadioLayout.layoutManager = layoutManager
        } else {
            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.rvSingleRadioLayout.layoutManager = layoutManager
        }
    }

    /**
     * Lists the question's formatOptions. It keeps the entity so the option delegate can compare
     * each row against the current selection.
     */
    private class ItemAdapter(
        val data: IntakeFormFormatEntity,
        val onSelectChanged: () -> Unit,
    ) : BaseMultiTypeAdapter<IntakeAnswerItem>(data.field?.formatOptions) {

        init {
            addDelegate(
                OptionsItemDelegate(this) { item, _ -> //选择变化
                    if (data.field?.singleSelect != item) {
                        //选中变化
                        data.field?.singleSelect = item
                        // A full refresh is needed because the previously selected row must also
                        // be redrawn as unselected.
                        notifyDataSetChanged()
                        onSelectChanged()
                    }
                }
            )
            addDelegate(SpaceDelegate())
        }

        /**
         * Returns the option's showType for delegate lookup, so "option" and "space" reach the two
         * delegates registered above. A null showType becomes an empty string.
         */
        override fun getItemType(data: IntakeAnswerItem, position: Int): String {
            return data.showType.orEmpty()
        }
    }

    private class OptionsItemDelegate(
        val adapter: ItemAdapter,
        val onClickItem: (IntakeAnswerItem, Int) -> Unit,
    ) :
        BaseTypeDelegate<IntakeAnswerItem, ConsultViewAppointmentFormSingleRadioBinding>() {

        override fun getItemType(): String {
            return "option"
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewAppointmentFormSingleRadioBinding
        ) {
            //点击事件
            bindClick(holder) { _, item, p ->
                onClickItem(item, p)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewAppointmentFormSingleRadioBinding,
            data: IntakeAnswerItem,
            position: Int
        ) {
            //选项名称
            binding.tvRadioName.text = data.value
            //当前是否选中
            val isSelect = (adapter.data.field?.singleSelect == data)
            // Selected and unselected options use two different text colours.
            binding.tvRadioName.setTextColor(if (isSelect) 0xFF19191A.toInt() else 0xFF808080.toInt())
            //选中状态
            binding.ivCheckStatus.isSelected = isSelect
        }
    }

    /**
     * Filler row with no bound data. It exists only to take layout space, such as a full row in
     * two-column mode.
     */
    private class SpaceDelegate :
        BaseTypeDelegate<IntakeAnswerItem, ConsultViewAppointmentFormOptionSpaceBinding>() {
        override fun getItemType(): String {
            return "space"
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewAppointmentFormOptionSpaceBinding
        ) {

        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ConsultViewAppointmentFormOptionSpaceBinding,
            data: IntakeAnswerItem,
            position: Int
        ) {

        }
    }
}
