/*
 * Backs the first-assessment screen: loadPageData reports the page through pageData, while
 * loadIntakeList fetches the intake selection list.
 */
package com.valneno.module.consult.center.first_assess

import androidx.lifecycle.ViewModel

import com.valneno.module.consult.center.first_assess.bean.JDConsultFirstAssessData
import com.valneno.module.consult.intake.list.JDConsultIntakeRepository
import com.valneno.module.consult.intake.list.bean.JDConsultIntakeSelectData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.UiStateLiveData

class JDConsultFirstAssessVM : ViewModel() {
    /**
     * Built lazily, so this repository exists only once loadIntakeList first runs.
     */
    private val intakeRepository by lazy { JDConsultIntakeRepository() }
    private val repository = JDConsultFirstAssessRepository()
    val pageData = UiStateLiveData<JDConsultFirstAssessData>()

    fun loadPageData() {
        execute(pageData) {
            repository.firstAssess()
        }
    }

    /**
     * Unlike loadPageData, this hands the caller the live data that execute returns instead of a
     * shared field; page_type goes to the repository unchanged, null included.
     */
    fun loadIntakeList(page_type: String? = null): UiStateLiveData<JDConsultIntakeSelectData?> = execute {
        intakeRepository.intakeSelect(page_type)
    }

}
