/*
 * Bottom sheet that lets the user pick one relationship name from a wheel picker of plain strings
 * and hands it to onSelect. The list given to the picker is also used to turn the confirmed
 * position back into a name, so both must stay the same list.
 */
package com.valneno.module.consult.intake.realname

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.JdIntakeRealNameRelationshipSheetBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.picker.QSSKinPickerViewStringAdapter

class JDIntakeRealNameRelationshipSheet(
    context: Context,
    array: List<String>,
    select: String?,
    onSelect: (name: String?) -> Unit
) : JDBaseBottomSheetDialog(context) {

    private val binding = JdIntakeRealNameRelationshipSheetBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        addContentView(binding.root)
        useContextSkinManager()
        binding.pickerView.adapter = QSSKinPickerViewStringAdapter(
            array
        )
        binding.btnCancel.onClick {
            dismiss()
        }
        binding.btnConfirm.onClick {
            val position = binding.pickerView.currentSelectPosition
            // An out-of-range position, such as on an empty array, yields null rather than an
            // exception.
            val selected = array.getOrNull(position)
            onSelect.invoke(selected)
            dismiss()
        }

        // A null or empty select skips the lookup, and a name that is not in array gives -1. For
        // example, "x" with ["a","b"] leaves the picker where it starts.
        if (!select.isNullOrEmpty()) {
            val default = array.indexOf(select)
            if (default >= 0) {
                binding.pickerView.defaultSelectPosition(default)
            }
        }
    }
}
