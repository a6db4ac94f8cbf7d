/*
 * Stateless singleton callback that closes whichever dialog it is handed by calling its dismiss
 * method.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.common.dialog.center.JDCenterBaseDialog

/**----------   弹框关闭回调   ----------**/
internal object JDConsultRoomFragmentOnClickScheduleClose : ((JDCenterBaseDialog) -> Unit) {
    override fun invoke(dialog: JDCenterBaseDialog) {
        dialog.dismiss()
    }
}
