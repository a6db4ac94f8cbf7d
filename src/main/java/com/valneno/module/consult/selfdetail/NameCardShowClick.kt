/*
 * Runs with the outer QMUIDialog and opens the name card action dialog, wiring save and share
 * handlers that hold that same dialog so each can close it.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.module.consult.detail.dialog.JDConsultantNameCardClickDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

internal class NameCardShowClick(
    private val activity: JDConsultantSelfDetailActivity,
    private val card: String
) : (QMUIDialog) -> Unit {
    override fun invoke(dialog: QMUIDialog) {
        JDConsultantNameCardClickDialog.show(
            activity,
            NameCardSaveClick(card, activity, dialog),
            NameCardShareClick(activity, dialog)
        )
    }
}
