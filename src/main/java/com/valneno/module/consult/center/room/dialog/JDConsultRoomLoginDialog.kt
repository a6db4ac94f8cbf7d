/*
 * Shows a centered login dialog whose message depends on type and which touching outside cannot
 * dismiss. Tapping the start button runs the caller's loginClick first and then dismisses the
 * dialog, while the optional close callback is handed to the base dialog's onClickClose.
 */
package com.valneno.module.consult.center.room.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.smileback.R
import com.valneno.smileback.databinding.DialogConsultRoomLoginBinding
import com.open.qskit.extension.onClick

class JDConsultRoomLoginDialog(
    context: Context,
    type: Int = 1,
    loginClick: (View) -> Unit,
    onClickClose: ((View) -> Boolean)? = null,
) :
    JDCenterBaseDialog(context) {
    init {
        val rootBinding = DialogConsultRoomLoginBinding.inflate(LayoutInflater.from(context))
        setCanceledOnTouchOutside(false)
        addContentView(rootBinding.root)
        this.onClickClose = onClickClose
        // Type 1, the default, gets the first message, and any other value gets the second.
        if (type == 1) {
            rootBinding.text.text = context.getString(R.string.consult_center_login_1)
        } else {
            rootBinding.text.text = context.getString(R.string.consult_center_login_2)
        }
        rootBinding.loginStart.onClick {
            loginClick(it)
            dismiss()
        }
    }
}
