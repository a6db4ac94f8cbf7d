/*
 * Confirm handler for the report dialog: it dismisses the dialog first, then asks the fragment to
 * report the bound message.
 */
package com.valneno.smileback.live.live.IMRoom

import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage

class ReportConfirmAction(
    private val fragment: JDLiveIMGroupFragment,
    private val message: JDLiveMessage<Any>,
) : (JDCenterBaseDialog) -> Unit {

    override fun invoke(dialog: JDCenterBaseDialog) {
        dialog.dismiss()
        fragment.reportMsg(message)
    }

}
