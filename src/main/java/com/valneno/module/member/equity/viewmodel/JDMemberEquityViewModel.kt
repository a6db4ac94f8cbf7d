/*
 * Loads the equity detail for the UI: detail() runs the repository call inside execute with
 * detailLiveData, and copies the flat open status and remaining days into a new status object
 * before returning the data.
 */
package com.valneno.module.member.equity.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.member.equity.model.JDMemberEquityData
import com.valneno.module.member.equity.repository.JDMemberEquityRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDMemberEquityViewModel : ViewModel() {

    private val repository = JDMemberEquityRepository()

    val detailLiveData = UiStateLiveData<JDMemberEquityData>()

    fun detail() {
        this.execute(detailLiveData) {
            val data = repository.detail()
            // Build the status block from the flat fields returned by the API
            val status = JDMemberCenterStatusData()
            status.openStatus = data.openStatus
            status.daysRemaining = data.daysRemaining
            // Any status already set on the response is replaced.
            data.status = status
            data
        }
    }

}
