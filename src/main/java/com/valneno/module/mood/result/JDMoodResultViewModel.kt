/*
 * Runs two repository requests through execute, and each one publishes its own UI state: one loads
 * the consultant list for two intake scopes, and the other sends a close request with no payload.
 */
package com.valneno.module.mood.result

import androidx.lifecycle.ViewModel

import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.UiStateLiveData

class JDMoodResultViewModel : ViewModel() {

    private val repository = JDMoodResultRepository()

    val listLiveData = UiStateLiveData<List<JDMoodResultConsultantData.Consultant>?>()
    fun list(intakeExpertScopeReal: String?, intakeExpertScopePsychology: String?) {
        execute(listLiveData) {
            // Only the selfVos list from the response is published, so a null there reaches
            // observers as a null list.
            repository.list(intakeExpertScopeReal, intakeExpertScopePsychology).selfVos
        }
    }

    val closeLiveData = UiStateLiveData<Unit>()
    fun close() {
        execute(closeLiveData) {
            repository.close()
        }
    }

}
