/*
 * Bottom sheet that shows the RoomIntakeAssessModifyInfo description with a cancel button that
 * closes it, plus a confirm button that appears only in some cases and navigates to
 * popWinContactConsultant before closing. All setup runs once in the init block, so any later
 * change to the passed object does not reach the views.
 */
package com.valneno.module.consult.center.room.dialog

import android.content.Context
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.smileback.databinding.DialogConsultIntakeModifyNotSupportBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation

/**
 * 初访信息不支持修改时的弹窗
 */
class JDIntakeModifyNotSupportSheet(
        context: Context,
        private val modifyIntakeVo: RoomIntakeAssessModifyInfo
) : JDBaseBottomSheetDialog(context) {
    private val binding = DialogConsultIntakeModifyNotSupportBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)

        binding.desc.text = modifyIntakeVo.popWinUserNoModifyDesc
        binding.btnCancel.onClick {
            dismiss()
        }
        val popWinType = modifyIntakeVo.popWinType
        val popWinContactConsultant = modifyIntakeVo.popWinContactConsultant
        // Both parts must hold for the confirm button to show. A popWinType of 2 or 3 with a null
        // or empty target hides it, and so does any other type even when a target is present.
        val showConfirm =
            (popWinType == 2 || popWinType == 3) && !popWinContactConsultant.isNullOrEmpty()
        if (showConfirm) {
            binding.btnDivider.visibility = View.VISIBLE
            binding.btnConfirm.visibility = View.VISIBLE
            binding.btnConfirm.onClick {
                // The clicked view is passed to navigation as its context, with the target string
                // as the route.
                navigation(it, modifyIntakeVo.popWinContactConsultant)
                dismiss()
            }
        } else {
            binding.btnDivider.visibility = View.GONE
            binding.btnConfirm.visibility = View.GONE
        }
        useContextSkinManager()
    }
}
