/*
 * Shows a login prompt whose message depends on type: 1 picks the first login string, and any
 * other value picks the second.
 */
package com.valneno.module.consult.center.room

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
    onClickClose: ((View) -> Boolean)? = null,
) : JDCenterBaseDialog(context) {
    init {
        val binding = DialogConsultRoomLoginBinding.inflate(LayoutInflater.from(context))
        // Touching outside does not close the dialog; the optional close handler is passed on to
        // the base class.
        setCanceledOnTouchOutside(false)
        addContentView(binding.root)
        this.onClickClose = onClickClose
        if (type == 1) {
            binding.text.text = context.getString(R.string.consult_center_login_1)
        } else {
            binding.text.text = context.getString(R.string.consult_center_login_2)
        }
        // The login callback runs before the dialog dismisses itself.
        binding.loginStart.onClick { v ->
            loginClick(v)
            dismiss()
        }
    }

}
