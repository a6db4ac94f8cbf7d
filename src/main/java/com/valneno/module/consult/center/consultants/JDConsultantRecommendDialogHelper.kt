/*
 * Shows the recommend-consultant dialog at most once for each user by keeping a per-user flag in
 * JDConsultConfigSp, and sends a click-tracking event when the dialog is dismissed.
 */
package com.valneno.module.consult.center.consultants

import android.app.Dialog
import android.content.Context
import android.view.View
import com.valneno.module.consult.JDConsultConfigSp
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.smileback.user.token.JDUserHelper

class JDConsultantRecommendDialogHelper {
    /**
     * userId is read once, the first time the flag is used, and then kept for the life of this
     * helper.
     */
    private val userId by lazy {
        JDUserHelper.get.userId()
    }
    private val sp = JDConsultConfigSp()

    /**
     * The key contains userId, so each account has its own flag; it defaults to true until the
     * dialog has been shown.
     */
    private var showRecommendDialog
        get() = sp.getBoolean("show_recommend_dialog_${userId}", true)
        set(value) {
            sp.putBoolean("show_recommend_dialog_${userId}", value)
        }

    fun judgeShow(context: Context, trackHelper: JDConsultTrackHelper, onClickTest: (View, Dialog) -> Unit) {
        if (showRecommendDialog) {
            JDConsultantRecommendDialog(context, onClickTest).apply {
                setOnDismissListener {
                    trackHelper.trackEventClick("ServerAction") {
                        putAny("section_name", listOf("推荐咨询师弹窗"))
                    }
                }
            }.show()
            // The flag is cleared right after show(), so the dialog is not offered again even if
            // the user closes it at once.
            showRecommendDialog = false
        }
    }
}
