/*
 * Fetches one intake plan by progressId by passing detailLiveData and the repository's detail
 * request for that id to execute. Repeated calls reuse the same live data.
 */
package com.valneno.module.consult.intake.plan.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.plan.bean.JDIntakePlanData
import com.valneno.module.consult.intake.plan.repository.JDIntakePlanRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDIntakePlanOverviewViewModel : ViewModel() {

    private val repository = JDIntakePlanRepository()
    val detailLiveData = UiStateLiveData<JDIntakePlanData>()

    fun detail(progressId: String) {
        execute(detailLiveData) {
            repository.detail(progressId)
        }
    }
}
