/*
 * Bottom sheet for picking a value from a form field's two-level option tree. The first picker
 * lists the field's top-level options, and picking one reloads the second picker with that
 * option's children. Confirm reads both picker positions, stores the chosen child in the field's
 * selectValue, calls onSelect and closes. Cancel only closes.
 */
package com.valneno.module.consult.appointment.platform.form.dialog

import android.content.Context
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.DialogPlatformConsultFormTwoColumnsPickerBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.picker.QSSKinPickerViewDefaultAdapter

internal class JDPlatformConsultFormTwoColumnsPickerSheet(
    context: Context,
    formField: JDCounselingNewFormData.FormField,
    onSelect: () -> Unit
) : JDBaseBottomSheetDialog(context) {

    private val binding = DialogPlatformConsultFormTwoColumnsPickerBinding.inflate(layoutInflater)
    private val adapter1 = QSSKinPickerViewDefaultAdapter(formField.options)
    /**
     * Starts with no data; it is filled only by the first picker's selection listener.
     */
    private val adapter2 = QSSKinPickerViewDefaultAdapter()

    init {
        addContentView(binding.root)
        useContextSkinManager()

        setAllowDrag(false)

        binding.title.text = formField.optionsTitle
        // An index out of range or an option without children passes null to setNewData.
        binding.pickerView1.onPickerSelectedListener = {
            adapter2.setNewData(formField.options?.getOrNull(it)?.children)
        }
        binding.pickerView1.adapter = adapter1
        binding.pickerView2.adapter = adapter2
        binding.btnCancel.onClick { dismiss() }
        binding.btnConfirm.onClick {
            val optionPosition = binding.pickerView1.currentSelectPosition
            val childPosition = binding.pickerView2.currentSelectPosition
            // Any out-of-range position or null list along the chain yields null, so selectValue
            // is cleared instead of failing.
            val value = formField.options?.getOrNull(optionPosition)?.children?.getOrNull(childPosition)
            formField.selectValue = value
            onSelect.invoke()
            dismiss()
        }
    }
}
