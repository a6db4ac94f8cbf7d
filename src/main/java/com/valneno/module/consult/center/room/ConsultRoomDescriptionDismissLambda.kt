/*
 * Stateless cancel handler, shared as a single object, that only dismisses the dialog it is given.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.common.dialog.center.JDCenterBaseDialog

object ConsultRoomDescriptionDismissLambda : (JDCenterBaseDialog) -> Unit {
    override fun invoke(dialog: JDCenterBaseDialog) {
        dialog.dismiss()
    }
}
