/*
 * ViewModel that loads evaluation questions into one shared LiveData and submits answers, passing
 * both requests to the repository.
 */
package com.valneno.module.consult.evaluation.qa

import androidx.lifecycle.ViewModel

import com.valneno.module.consult.evaluation.qa.bean.CommitAnswerInfo
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationQuestions
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDConsultEvaluationQAVM : ViewModel() {

    private val repository = JDConsultEvaluationRepository()

    val evaluationData: UiStateLiveData<JDConsultEvaluationQuestions> by lazy { UiStateLiveData() }

    fun getEvaluationData(id: ArrayList<String>) {
        // Every load reports its state through evaluationData, so observers of that one LiveData
        // see each reload.
        execute(evaluationData) {
            repository.getEvaluationData(id)
        }

    }

    fun commitAnswer(info: CommitAnswerInfo): UiStateLiveData<Any?> {
        // Each commit returns a new LiveData rather than a shared one, so a caller observes only
        // its own submission.
        return execute {
            repository.commitAnswer(info)
        }
    }


}
