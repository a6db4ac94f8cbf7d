/*
 * Drives the intake appointment screen: detail loads the entry data and the time table, and
 * discuss and intakeConfirmTime then reuse the progress id that detail stored. Each action reports
 * its result through its own UiStateLiveData.
 */
package com.valneno.module.consult.intake.appointment.intake

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentSuccessData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDConsultAppointmentIntakeViewModel : ViewModel() {

  private val repository = JDConsultAppointmentIntakeRepository()

  val detailLiveData = UiStateLiveData<JDConsultAppointmentTimeData>()
  val discussLiveData = UiStateLiveData<String?>()
  val confirmLiveData = UiStateLiveData<JDConsultAppointmentSuccessData>()

  /**
   * This stays null until detail has fetched the entry data, so calling discuss or
   * intakeConfirmTime before that sends a null progress id.
   */
  var currentProgressId: String? = null
    private set

  // The progress and store ids used for the query come from the entry data, not from the arguments.
  fun detail(progressId: String?, storeId: String?) {
    execute(this, detailLiveData) {
      val enter = repository.parseEnter()
      currentProgressId = enter.progressId
      repository.querySelectTime(
        progressId = enter.progressId,
        assessmentType = null,
        storeId = enter.storeId,
        zip = true,
        gender = true
      )
    }
  }

  fun discuss() {
    execute(this, discussLiveData) {
      // This yields null when the response has no assistantVo.
      repository.discuss(currentProgressId).assistantVo?.oldUserId
    }
  }

  fun intakeConfirmTime(timeId: String?, gender: Int?) {
    execute(this, confirmLiveData) {
      repository.intakeConfirmTime(currentProgressId, timeId, gender).apply {
        localProgressId = currentProgressId
      }
    }
  }
}
