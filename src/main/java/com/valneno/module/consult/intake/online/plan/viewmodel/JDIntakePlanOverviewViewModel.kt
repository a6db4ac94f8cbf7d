/*
 * Loads the detail of one intake plan by progress id through the repository. The result is
 * published as JDIntakePlanData state on the live data returned by getDetailLiveData.
 */
package com.valneno.module.consult.intake.online.plan.viewmodel

import androidx.lifecycle.ViewModel

import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.valneno.module.consult.intake.online.plan.repository.JDIntakePlanRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDIntakePlanOverviewViewModel:ViewModel() {

    private val repository = JDIntakePlanRepository()
    private val detailLiveData = UiStateLiveData<JDIntakePlanData>()
    fun getDetailLiveData() = detailLiveData

    /**
     * Every call reports into the same detailLiveData, and a null id is passed on unchanged.
     */
    fun detail(progressId: String?){
        execute(detailLiveData){
            repository.detail(progressId)
        }
    }
}
