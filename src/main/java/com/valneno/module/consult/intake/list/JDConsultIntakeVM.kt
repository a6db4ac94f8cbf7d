/*
 * Loads the intake selection data: loadData hands the repository's intakeSelect call to execute
 * along with pageData, the LiveData that carries the result.
 */
package com.valneno.module.consult.intake.list

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.list.bean.JDConsultIntakeSelectData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDConsultIntakeVM : ViewModel() {

    private val repository = JDConsultIntakeRepository()

    /**
     * Created lazily on first access, so it exists before loadData ever runs.
     */
    val pageData by lazy { UiStateLiveData<JDConsultIntakeSelectData?>() }

    fun loadData() {
        execute(pageData) { repository.intakeSelect() }
    }

}
