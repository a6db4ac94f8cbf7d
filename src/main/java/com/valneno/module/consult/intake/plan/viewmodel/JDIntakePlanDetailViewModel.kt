/*
 * Wraps two operations on one intake-plan progress, confirm and change. Each passes its own
 * UiStateLiveData and a repository request for the given progressId to execute.
 */
package com.valneno.module.consult.intake.plan.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.plan.bean.JDIntakePlanOperateData
import com.valneno.module.consult.intake.plan.repository.JDIntakePlanRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDIntakePlanDetailViewModel : ViewModel() {

    private val repository = JDIntakePlanRepository()
    val confirmLiveData = UiStateLiveData<JDIntakePlanOperateData>()
    /**
     * This is kept apart from confirmLiveData, so a change result is never posted where confirm
     * results go.
     */
    val changeLiveData = UiStateLiveData<JDIntakePlanOperateData>()

    fun confirm(progressId: String) {
        execute(confirmLiveData) {
            repository.confirm(progressId)
        }
    }

    fun change(progressId: String) {
        execute(changeLiveData) {
            repository.change(progressId)
        }
    }
}
