/*
 * Dialog action that opens the name-card click dialog with save and share choices. The card and
 * activity go to the save action and the fragment to the share action. Both also receive the
 * dialog that triggered this action.
 */
package com.valneno.module.consult.detail

import androidx.fragment.app.FragmentActivity
import com.valneno.module.consult.detail.dialog.JDConsultantNameCardClickDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

internal class NameCardDialogAction(
    private val act: FragmentActivity,
    private val card: String,
    private val fragment: JDConsultantDetailPlatformFragment
) :
    (QMUIDialog) -> Unit {
    override fun invoke(dialog: QMUIDialog) {
        JDConsultantNameCardClickDialog.show(
            act,
            NameCardSaveDialogAction(card, act, dialog),
            NameCardShareDialogAction(fragment, dialog)
        )
    }
}
