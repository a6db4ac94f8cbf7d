/*
 * Callback that closes whichever center dialog is passed to it.
 */
package com.valneno.smileback.course.detail.view

import com.valneno.module.common.dialog.center.JDCenterBaseDialog

internal object DismissCenterDialog : (JDCenterBaseDialog) -> Unit {
    override fun invoke(it: JDCenterBaseDialog) {
        it.dismiss()
    }
}
