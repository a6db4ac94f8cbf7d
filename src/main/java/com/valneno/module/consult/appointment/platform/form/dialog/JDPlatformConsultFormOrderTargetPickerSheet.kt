/*
 * Bottom sheet that lets the user pick one option from a single-column picker over the given
 * values. It preselects defaultValue when the list holds it, and on confirm passes the option at
 * the picker's current position to onSelect before closing.
 */
package com.valneno.module.consult.appointment.platform.form.dialog

import android.content.Context

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.DialogPlatformConsultFormOneColumnPickerBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.picker.QSSKinPickerViewDefaultAdapter

class JDPlatformConsultFormOrderTargetPickerSheet(
    context: Context,
    values: List<JDCounselingNewFormData.OptionValue>,
    defaultValue: JDCounselingNewFormData.OptionValue?,
    onSelect: (JDCounselingNewFormData.OptionValue?) -> Unit,
) : JDBaseBottomSheetDialog(context) {

    private val binding =
        DialogPlatformConsultFormOneColumnPickerBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)
        useContextSkinManager()
        binding.title.text = "选择关系"
        binding.pickerView.setAdapter(
            QSSKinPickerViewDefaultAdapter(values)
        )
        if (defaultValue != null) {
            // Matching uses equals; a default that is not in the list leaves the picker at its own
            // starting position.
            val index = values.indexOf(defaultValue)
            if (index > -1) {
                binding.pickerView.defaultSelectPosition(index)
            }
        }
        binding.btnCancel.onClick {
            dismiss()
        }
        binding.btnConfirm.onClick {
            val selectPosition = binding.pickerView.currentSelectPosition
            // getOrNull turns a position outside the list into null, which onSelect must accept.
            val value = values.getOrNull(selectPosition)
            onSelect(value)
            dismiss()
        }
    }
}
