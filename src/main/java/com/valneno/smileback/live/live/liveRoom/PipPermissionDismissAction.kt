package com.valneno.smileback.live.live.liveRoom

import com.valneno.module.common.dialog.center.JDCenterBaseDialog

/**
 * A single stateless callback that only dismisses the dialog passed to it.
 */
internal object PipPermissionDismissAction : (JDCenterBaseDialog) -> Unit {
    override fun invoke(dialog: JDCenterBaseDialog) {
        dialog.dismiss()
    }
}
