/*
 * Loads the detail of one plan progress and publishes it as UI state. Observers watch
 * detailLiveData, and each call to detail runs one request through execute.
 */
package com.valneno.module.consult.intake.forest.plan.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.forest.plan.repository.JDForestPlanRepository
import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDForestPlanOverviewViewModel : ViewModel() {

    /**
     * Each ViewModel gets its own repository instance.
     */
    private val repository = JDForestPlanRepository()

    /**
     * Holds the result of the most recent detail request, wrapped as UI state.
     */
    val detailLiveData = UiStateLiveData<JDIntakePlanData>()

    /**
     * The progressId is passed to the repository unchanged.
     */
    fun detail(progressId: String) {
        execute(this, detailLiveData) {
            repository.detail(progressId)
        }
    }


}
