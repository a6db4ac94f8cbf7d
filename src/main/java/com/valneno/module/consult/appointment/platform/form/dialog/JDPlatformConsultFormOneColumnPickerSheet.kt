/*
 * Lets the user pick one of a form field's options from a single-column picker in a bottom sheet.
 * It preselects the field's current value, if any. Confirm writes the picked option back into the
 * field and then calls onSelect; cancel only dismisses.
 */
package com.valneno.module.consult.appointment.platform.form.dialog

import android.content.Context
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.DialogPlatformConsultFormOneColumnPickerBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.picker.QSSKinPickerViewDefaultAdapter

class JDPlatformConsultFormOneColumnPickerSheet(
    context: Context,
    formField: JDCounselingNewFormData.FormField,
    onSelect: () -> Unit,
) : JDBaseBottomSheetDialog(context) {

    private val binding = DialogPlatformConsultFormOneColumnPickerBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)
        useContextSkinManager()
        binding.title.text = formField.optionsTitle
        binding.pickerView.setAdapter(QSSKinPickerViewDefaultAdapter(formField.options))
        formField.selectValue?.also {
            // Null options and a value not among the options both give -1, which leaves the picker
            // at its default position.
            val idx = formField.options?.indexOf(it) ?: -1
            if (idx > -1) {
                binding.pickerView.defaultSelectPosition(idx)
            }
        }
        binding.btnCancel.onClick { dismiss() }
        binding.btnConfirm.onClick {
            val index = binding.pickerView.currentSelectPosition
            // getOrNull gives null when options is null or the index is out of range, which clears
            // the selection.
            formField.selectValue = formField.options?.getOrNull(index)
            // Called after selectValue is updated, so the callback can read the new value.
            onSelect()
            dismiss()
        }

    }
}
