/*
 * Save action for the name card dialog, which passes the card image to GlideUtils.save and then
 * closes both the card action dialog and the QMUIDialog it was opened from.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.module.consult.detail.dialog.JDConsultantNameCardClickDialog
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

internal class NameCardSaveClick(
    private val card: String,
    private val activity: JDConsultantSelfDetailActivity,
    private val dialog: QMUIDialog
) : (JDConsultantNameCardClickDialog) -> Unit {
    override fun invoke(dialog: JDConsultantNameCardClickDialog) {
        // The card is either inline base64 image data or an image path on the server
        if (GlideUtils.isBase64(card)) {
            GlideUtils.save(activity, GlideUtils.parseBase64(card))
        } else {
            GlideUtils.save(activity, JDNetwork.getImageURL(card))
        }
        // This closes the card action dialog passed to invoke.
        dialog.dismiss()
        // this.dialog is the outer QMUIDialog, because the parameter of the same name shadows the
        // property.
        this.dialog.dismiss()
    }
}
