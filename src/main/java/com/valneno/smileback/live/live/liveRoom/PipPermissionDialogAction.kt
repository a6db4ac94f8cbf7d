/*
 * Asks whether to open the app's picture-in-picture permission settings. Cancel only dismisses the
 * dialog. Confirm dismisses it and opens those settings.
 */
package com.valneno.smileback.live.live.liveRoom

import com.valneno.module.common.dialog.center.JDCenterDialogBuilder

internal class PipPermissionDialogAction(
    private val activity: JDLiveBaseActivity,
) : () -> Unit {
    override fun invoke() {
        JDCenterDialogBuilder(activity)
            .setTitle("画中画功能需要在应用设置中开启画中画权限，是否前往开启权限？")
            .setCancelBtn("否", onClick = PipPermissionDismissAction)
            .setConfirmBtn("是", onClick = PipPermissionSettingsAction(activity))
            .build()
            .show()
    }
}
