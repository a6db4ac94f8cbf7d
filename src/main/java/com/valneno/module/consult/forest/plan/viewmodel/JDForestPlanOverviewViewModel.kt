/*
 * Fetches the detail of one plan for a screen: detail(progressId) passes the repository lookup to
 * execute together with detailLiveData, so observers of that field receive the result once detail
 * has been called.
 */
package com.valneno.module.consult.forest.plan.viewmodel

import androidx.lifecycle.ViewModel

import com.valneno.module.consult.forest.plan.repository.JDForestPlanRepository
import com.valneno.module.consult.intake.plan.bean.JDIntakePlanData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDForestPlanOverviewViewModel : ViewModel() {
    private val repository = JDForestPlanRepository()

    val detailLiveData = UiStateLiveData<JDIntakePlanData>()
    fun detail(progressId: String) {
        execute(detailLiveData) {
            repository.detail(progressId)
        }
    }
}
