/*
 * Handles a click on the available-time view: when the status data reports open_time as true it
 * calls onClickTime. Otherwise, including when statusData is null, it selects tab 4, and in both
 * cases it tracks the click.
 */
package com.valneno.module.consult.detail

import android.view.View
import com.valneno.module.consult.detail.bean.JDConsultantDetailData

internal class AvailableTimeClick(private val data: JDConsultantDetailData, private val fragment: JDConsultantDetailPlatformFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        if (data.statusData?.open_time == true) fragment.onClickTime() else fragment.selectedTab(4)
        fragment.trackHelper.trackButtonClick("view-availabletime")
    }
}
