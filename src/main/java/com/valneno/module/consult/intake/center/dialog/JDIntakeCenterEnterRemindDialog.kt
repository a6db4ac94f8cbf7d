/*
 * Center dialog that shows a fixed reminder layout, built entirely at construction, whose close
 * button dismisses it.
 */
package com.valneno.module.consult.intake.center.dialog

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.valneno.smileback.R

class JDIntakeCenterEnterRemindDialog(context: Context) : JDCenterBaseDialog(context) {
    init {
        // Inflated with a null parent, so attaching the view is left to addContentView below.
        val rootView = LayoutInflater.from(context).inflate(R.layout.consult_dialog_intake_enter_remind, null)
        rootView.findViewById<QMUILinearLayout>(R.id.btnClose).onClick {
            dismiss()
        }
        // Runs after the click handler is wired, so the view is complete when added.
        addContentView(rootView)
    }
}
