/*
 * Builds a centered login prompt whose message depends on the type argument, and whose login
 * button runs the caller's callback and then closes the dialog. The optional close handler is
 * passed on to the base dialog's onClickClose field.
 */
package com.valneno.module.consult.center.room.page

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
    loginClick: (view: View) -> Unit,
    onClickClose: ((view: View) -> Boolean)? = null
) : JDCenterBaseDialog(context) {
    init {
        val binding = DialogConsultRoomLoginBinding.inflate(LayoutInflater.from(context))
        setCanceledOnTouchOutside(false)
        addContentView(binding.root)
        this.onClickClose = onClickClose
        // Only type 1 picks the first message. Any other value, such as 0 or 2, gets the second
        // message.
        if (type == 1) {
            binding.text.text = context.getString(R.string.consult_center_login_1)
        } else {
            binding.text.text = context.getString(R.string.consult_center_login_2)
        }

        binding.loginStart.onClick {
            // The callback runs before dismiss, so it sees the dialog still showing.
            loginClick.invoke(it)
            dismiss()
        }
    }
}
