/*
 * Renders one single-line text question of an intake form and keeps its entity in sync with what
 * the user types. Binding copies the stored answer, the hint and the error flag into the views. A
 * watcher, attached once per holder, writes the trimmed text back into the entity that the holder
 * currently carries. It also clears that entity's error and refreshes the question header, so
 * edits survive recycling and rebinding.
 */
package com.valneno.module.consult.intake.form.adapter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.valneno.module.consult.intake.form.bean.IntakeFormFormatEntity
import com.valneno.smileback.databinding.ConsultViewAppointmentFormSingleInputBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px

class JDConsultIntakeAppointmentFormTypeSingleInput : BaseTypeDelegate<IntakeFormFormatEntity, ConsultViewAppointmentFormSingleInputBinding>() {
    /**
     * The adapter routes entities whose type string is "singleInput" to this delegate.
     */
    override fun getItemType() = "singleInput"

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ConsultViewAppointmentFormSingleInputBinding) {
        binding.etInputForm.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The item is read from the holder at each edit rather than captured at creation,
                // because a recycled holder may show a different entity later.
                val item = holder.data
                if (item != null && item is IntakeFormFormatEntity) {
                    val input = binding.etInputForm.text?.trim()?.toString()
                    // Null and empty count as equal, and only a real change is written. So the
                    // setText call in onBindViewHolder, which echoes the stored answer, leaves the
                    // error flag alone.
                    if (input.orEmpty() != item.field?.inputText.orEmpty()) {
                        item.field?.inputText = input
                        item.showError = false
                        setErrorShowStatus(false ,binding)
                        binding.questionView.setData(item)
                    }
                }
            }

        })
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ConsultViewAppointmentFormSingleInputBinding, data: IntakeFormFormatEntity, position: Int) {
        binding.questionView.setData(data)
        // A null key falls back to false, so only keys containing "phone", such as "userphone",
        // get the phone keypad.
        if (data.field?.key?.contains("phone") ?: false){
            binding.etInputForm.inputType = InputType.TYPE_CLASS_PHONE
        }else {
            binding.etInputForm.inputType = InputType.TYPE_CLASS_TEXT
        }
        binding.etInputForm.hint = data.field?.tips
        binding.etInputForm.setText(data.field?.inputText)
        setErrorShowStatus(data.showError ,binding)
    }

    fun setErrorShowStatus(show: Boolean ,binding: ConsultViewAppointmentFormSingleInputBinding) {
        if (show) {
            val text = binding.etInputForm.text
            // Whitespace-only text such as "   " is emptied so the hint shows again. Its trimmed
            // value is "", so the watcher's comparison usually sees no change and leaves the error
            // visible.
            if (!text.isNullOrEmpty() && text.trim().isEmpty()){
                binding.etInputForm.setText("")
            }
            // A 1dp border together with the icon marks the field invalid; a zero width hides the
            // border again.
            binding.layoutInput.borderWidth = dp2px(1)
            binding.ivErrorTip.visibility = View.VISIBLE
        }else{
            binding.layoutInput.borderWidth = 0
            binding.ivErrorTip.visibility = View.GONE
        }
    }
}
