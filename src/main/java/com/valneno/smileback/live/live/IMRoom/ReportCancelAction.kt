/*
 * Cancel handler for the report dialog; it only dismisses the dialog.
 */
package com.valneno.smileback.live.live.IMRoom

import com.valneno.module.common.dialog.center.JDCenterBaseDialog

/**
 * 举报点击取消
 * */
object ReportCancelAction : (JDCenterBaseDialog) -> Unit {

    override fun invoke(dialog: JDCenterBaseDialog) {
        dialog.dismiss()
    }
}
