/*
 * Stateless singleton that dismisses whichever dialog it receives, so one instance serves every
 * caller.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.common.dialog.center.JDCenterBaseDialog

internal object JDConsultRoomFragmentOnClosePlanPsychiatryDismiss :
    (JDCenterBaseDialog) -> Unit {

    override fun invoke(dialog: JDCenterBaseDialog) {
        dialog.dismiss()
    }

}
