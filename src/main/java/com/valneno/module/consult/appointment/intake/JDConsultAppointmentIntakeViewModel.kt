/*
 * Drives the intake appointment screen by running repository calls through execute, with a
 * separate UiStateLiveData for each action. detail must run first because it stores the progress
 * id that discuss and intakeConfirmTime send; before then they send null.
 */
package com.valneno.module.consult.appointment.intake

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.appointment.success.JDConsultAppointmentSuccessData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDConsultAppointmentIntakeViewModel : ViewModel() {

    private val repository = JDConsultAppointmentIntakeRepository()

    val detailLiveData = UiStateLiveData<JDConsultAppointmentTimeData>()
    val discussLiveData = UiStateLiveData<String>()
    val confirmLiveData = UiStateLiveData<JDConsultAppointmentSuccessData>()

    /**
     * Only detail writes this value, and the other two actions read it.
     */
    var currentProgressId: String? = null
        private set

    /**
     * 准入咨询的进度详情
     */
    fun detail(
        progressId: String,
        storeId: String
    ) {
        execute(this, detailLiveData) {
            val enter = repository.parseEnter()
            currentProgressId = enter.progressId
            // With both flags true, times are formatted zipped and gender statistics are
            // requested.
            repository.querySelectTime(
                enter.progressId,
                enter.storeId,
                true,
                true
            )
        }
    }


    /**
     * 沟通意向
     */
    fun discuss() {
        execute(this, discussLiveData) {
            // Only the assistant's oldUserId reaches discussLiveData, and it is null when
            // assistantVo is null.
            repository.discuss(currentProgressId).assistantVo?.oldUserId
        }
    }

    /**
     * 准入咨询的确定时间
     */
    fun intakeConfirmTime(
        timeId: String,
        gender: Int?
    ) {
        execute(this, confirmLiveData) {
            repository.intakeConfirmTime(currentProgressId, timeId, gender).apply {
                // Tags the success data with the progress id that was sent in the request.
                localProgressId = currentProgressId
            }
        }
    }


}
