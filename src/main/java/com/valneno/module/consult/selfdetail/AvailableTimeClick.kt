/*
 * Handles a tap on the available-time control by either showing the time hint or switching tabs,
 * then logging the click in both cases.
 */
package com.valneno.module.consult.selfdetail

import android.view.View
import com.valneno.module.consult.detail.JDConsultantDetailTrackUtil
import com.valneno.module.consult.detail.bean.JDConsultantDetailData

internal class AvailableTimeClick(
    private val data: JDConsultantDetailData,
    private val activity: JDConsultantSelfDetailActivity
): (View) -> Unit {
    override fun invoke(it: View) {
        // A null statusData or null open_time takes the tab-switch branch.
        if (data.statusData?.open_time == true) {
            activity.onClickTimeHint()
        } else {
            activity.selectedTab(4)
        }

        JDConsultantDetailTrackUtil.trackButtonClick(activity, "view-availabletime")
    }
}
