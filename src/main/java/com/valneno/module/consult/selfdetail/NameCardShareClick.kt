/*
 * Share action for the name card dialog, which opens the activity's share dialog and then
 * dismisses both the card action dialog and the outer QMUIDialog.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.module.consult.detail.dialog.JDConsultantNameCardClickDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

internal class NameCardShareClick(
    private val activity: JDConsultantSelfDetailActivity,
    private val dialog: QMUIDialog
) : (JDConsultantNameCardClickDialog) -> Unit {
    override fun invoke(dialog: JDConsultantNameCardClickDialog) {
        activity.showShareDialog()
        dialog.dismiss()
        this.dialog.dismiss()
    }
}
