/*
 * Bottom sheet that lets the user pick one card type from a wheel picker and hands the pick to
 * onSelect. The picker is filled from typeArray and preselected by matching each item's type to
 * select, and on confirm the picker's position is mapped back into that same list before the sheet
 * closes.
 */
package com.valneno.module.consult.intake.realname

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.realname.bean.JDIntakeRealNameCardType
import com.valneno.smileback.databinding.JdIntakeRealNameCardTypeSheetBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.picker.QSSKinPickerViewDefaultAdapter

class JDIntakeRealNameCardTypeSheet(
    context: Context,
    typeArray: List<JDIntakeRealNameCardType>,
    select: String?,
    onSelect: (item: JDIntakeRealNameCardType?) -> Unit,
) : JDBaseBottomSheetDialog(context) {

    private val binding = JdIntakeRealNameCardTypeSheetBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        addContentView(binding.root)
        useContextSkinManager()
        binding.pickerView.adapter = QSSKinPickerViewDefaultAdapter(
            typeArray
        )
        binding.btnCancel.onClick {
            dismiss()
        }
        binding.btnConfirm.onClick {
            val position = binding.pickerView.currentSelectPosition
            // getOrNull gives onSelect null instead of throwing when the position is outside
            // typeArray, for example when the list is empty.
            val selected = typeArray.getOrNull(position)
            onSelect.invoke(selected)
            dismiss()
        }

        // indexOfFirst yields -1 when no item's type equals select, and then the picker keeps its
        // own starting position.
        val default = typeArray.indexOfFirst {
            it.type == select
        }
        if (default >= 0) {
            binding.pickerView.defaultSelectPosition(default)
        }
    }
}
