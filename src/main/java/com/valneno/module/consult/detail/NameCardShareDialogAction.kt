/*
 * Handles the share choice of a name card click dialog. It opens the fragment's share dialog, then
 * dismisses both the click dialog and the QMUI dialog behind it.
 */
package com.valneno.module.consult.detail

import com.valneno.module.consult.detail.dialog.JDConsultantNameCardClickDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class NameCardShareDialogAction(
    private val fragment: JDConsultantDetailPlatformFragment,
    private val dialog: QMUIDialog
) :
    Function1<JDConsultantNameCardClickDialog, Unit> {
    override fun invoke(it: JDConsultantNameCardClickDialog) {
        // 分享名片
        fragment.showShareDialog()
        it.dismiss()
        dialog.dismiss()
    }
}
