/*
 * Exposes two plan actions, confirm and change. Each passes a progress id to its repository call
 * and reports through its own live data, so a screen can observe the two outcomes separately.
 */
package com.valneno.module.consult.intake.online.plan.viewmodel

import androidx.lifecycle.ViewModel

import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanOperateData
import com.valneno.module.consult.intake.online.plan.repository.JDIntakePlanRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDIntakePlanDetailViewModel:ViewModel() {

    private val repository = JDIntakePlanRepository()

    private val confirmLiveData = UiStateLiveData<JDIntakePlanOperateData>()
    fun getConfirmLiveData() = confirmLiveData

    private val changeLiveData = UiStateLiveData<JDIntakePlanOperateData>()
    fun getChangeLiveData() = changeLiveData

    /**
     * progressId may be null and is passed on unchanged.
     */
    fun confirm(progressId:String?){
        execute(confirmLiveData){
            repository.confirm(progressId)
        }
    }

    fun change(progressId:String?){
        execute(changeLiveData){
            repository.change(progressId)
        }
    }

}
