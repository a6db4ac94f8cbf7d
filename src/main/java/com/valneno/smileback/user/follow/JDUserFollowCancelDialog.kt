/*
 * Shows a menu with a single cancel-follow item for one JDUserFollow. Choosing it asks JDFollowVM
 * to change the follow status of that category. A loading dialog from the host fragment stays up
 * until the callback runs. On success the dialog posts a FollowEvent and shows a toast; on failure
 * it shows the returned message.
 */
package com.valneno.smileback.user.follow

import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.home.JDFollowVM
import com.valneno.smileback.home.RxEvent.FollowEvent
import com.valneno.smileback.user.follow.model.JDUserFollow
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDUserFollowCancelDialog(val fragment: JDBaseFragment, val follow: JDUserFollow) {

    /**
     * Each dialog instance creates its own view model.
     */
    private val followStatusVM = JDFollowVM()

    fun show() {
        QMUIDialog.MenuDialogBuilder(fragment.context)
            .addItems(arrayOf<CharSequence>(StringUtils.getString(R.string.jd_user_follow_cancel_follow)))
            { dialog, which ->
                dialog.dismiss()
                // Runs after the menu has been dismissed, so the loading dialog is not shown
                // underneath it.
                cancelFollow()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .show()
    }

    private fun cancelFollow() {
        fragment.showLoadingDialog()
        // The request is keyed by follow.categoryId and passes true as the second argument.
        followStatusVM.changeFollowStatus(
            follow.categoryId,
            true
        ) { success: Boolean, msg: String? ->
            fragment.hideLoadingDialog()
            if (success) {
                // The event carries the same categoryId and false, so listeners on QSRxBus learn
                // that this category is no longer followed.
                QSRxBus.post(FollowEvent(follow.categoryId, false))
                QSToastUtil.show(R.string.home_follow_cancel_toast)
            } else {
                QSToastUtil.show(msg)
            }
        }
    }
}
