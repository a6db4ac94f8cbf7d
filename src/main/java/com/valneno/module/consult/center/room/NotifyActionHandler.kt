package com.valneno.module.consult.center.room

import android.app.Dialog
import android.view.View
import com.valneno.module.consult.center.room.bean.JDRoomNotifyInfo
import com.open.qskit.router.QSRouters
import kotlin.jvm.internal.Lambda

internal object NotifyActionHandler :
    Lambda(3),
    Function3<View, Dialog, JDRoomNotifyInfo, Unit> {
    /**
     * The dialog always closes. Navigation happens only when pushUrl is non-empty, so an action
     * without a link just dismisses.
     */
    override operator fun invoke(view: View, dialog: Dialog, ifo: JDRoomNotifyInfo) {
        dialog.dismiss()
        if (!ifo.pushUrl.isNullOrEmpty()) {
            QSRouters.build(
                view.context
            ).navigation(ifo.pushUrl)
        }
    }
}
