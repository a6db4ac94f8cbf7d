/*
 * Fetches evaluation report entries for the given question ids from the repository and publishes
 * them through a UI-state live data that the screen observes.
 */
package com.valneno.module.consult.evaluation.result

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.evaluation.qa.JDConsultEvaluationRepository
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationQuestions
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationReportData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDConsultEvaluationResultVM : ViewModel() {
    private val repository = JDConsultEvaluationRepository()

    /**
     * Created lazily, on first access, and reused for every later fetch.
     */
    val reportData by lazy { UiStateLiveData<List<JDConsultEvaluationReportData>>() }

    fun getReportData(ids: ArrayList<JDConsultEvaluationQuestions.QuestionIds>) {
        // A null repository result is turned into an empty list, so observers receive a list
        // instead of null.
        execute(this, reportData) { repository.getReportData(ids).orEmpty() }
    }

}
