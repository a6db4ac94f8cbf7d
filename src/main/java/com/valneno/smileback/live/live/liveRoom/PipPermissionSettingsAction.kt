/*
 * Confirm callback for the picture-in-picture prompt: it dismisses the dialog, then opens the
 * app's picture-in-picture settings screen.
 */
package com.valneno.smileback.live.live.liveRoom

import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.open.qskit.media.QSMediaPIPHelper

internal class PipPermissionSettingsAction(
    private val activity: JDLiveBaseActivity,
) : (JDCenterBaseDialog) -> Unit {
    override fun invoke(dialog: JDCenterBaseDialog) {
        dialog.dismiss()
        QSMediaPIPHelper.startAppPictureInPictureSetting(activity)
    }
}
