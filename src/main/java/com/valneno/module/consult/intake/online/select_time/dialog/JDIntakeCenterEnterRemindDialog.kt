/*
 * Builds a center dialog whose content is inflated from a layout. Its close button dismisses the
 * dialog. All setup runs in the constructor, so the dialog is ready to show once created.
 */
package com.valneno.module.consult.intake.online.select_time.dialog

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDIntakeCenterEnterRemindDialog(context: Context) : JDCenterBaseDialog(context) {

    init {
        val view= LayoutInflater.from(context).inflate(R.layout.consult_dialog_intake_enter_remind,null)
        view.findViewById<QMUILinearLayout>(R.id.btnClose).onClick {
            dismiss()
        }
        addContentView(view)
    }


}
