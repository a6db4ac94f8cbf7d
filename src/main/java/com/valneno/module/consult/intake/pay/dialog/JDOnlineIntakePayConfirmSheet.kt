/*
 * Bottom sheet that asks the user to confirm the chosen time and counsellor gender before an
 * online intake payment. Confirming records a confirm_information click, sets the confirm flag,
 * runs onConfirm and dismisses. Closing any other way leaves the flag false, so a
 * close_confirm_pop click is recorded when the window detaches.
 */
package com.valneno.module.consult.intake.pay.dialog

import android.content.Context
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.DialogOnlineIntakePayConfirmBinding
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * 在线入组确认信息弹窗
 */
class JDOnlineIntakePayConfirmSheet(
    context: Context,
    time: String?,
    gender: Int?,
    onConfirm: (View) -> Unit
) : JDBaseBottomSheetDialog(context) {
    /**
     * Set only by the confirm button and read on detach to tell a confirmation apart from any
     * other close.
     */
    private var confirm = false

    init {
        val binding = DialogOnlineIntakePayConfirmBinding.inflate(layoutInflater)
        binding.desc2.text = time
        // A gender of 1 shows 男 and 2 shows 女. Null or any other value, such as 0, shows 不限.
        val sex = when (gender) {
            1 -> "男"
            2 -> "女"
            else -> "不限"
        }
        binding.desc3.text = "咨询师性别：$sex"
        addContentView(binding.root)
        binding.btnClose.onClick { dismiss() }
        binding.btnConfirm.onClick() {
            confirm = true
            QSTrackerSensorsClick.trackButtonClick(
                it,
                "confirm_information"
            )
            onConfirm(it)
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (confirm.not()) {
            QSTrackerSensorsClick.trackButtonClick(
                context,
                "close_confirm_pop"
            )
        }
    }
}
