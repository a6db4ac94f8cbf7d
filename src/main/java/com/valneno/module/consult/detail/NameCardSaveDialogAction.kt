/*
 * Handles the save choice of a name card click dialog. It stores the card image through
 * GlideUtils, then closes both the click dialog and the QMUI dialog that opened it.
 */
package com.valneno.module.consult.detail

import androidx.fragment.app.FragmentActivity

import com.valneno.module.consult.detail.dialog.JDConsultantNameCardClickDialog
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class NameCardSaveDialogAction(
    private val card: String,
    private val act: FragmentActivity,
    private val dialog: QMUIDialog
) :
    Function1<JDConsultantNameCardClickDialog, Unit> {
    override fun invoke(it: JDConsultantNameCardClickDialog) {
        // 保存名片
        if (GlideUtils.isBase64(card)) {
            // Base64 card data is decoded before it is saved.
            GlideUtils.save(act, GlideUtils.parseBase64(card))
        } else {
            // Any other card value is treated as a path and expanded to a full image URL.
            GlideUtils.save(act, JDNetwork.getImageURL(card))
        }
        it.dismiss()
        dialog.dismiss()
    }
}
