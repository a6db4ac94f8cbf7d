/*
 * Loads question data and checks a test's status through one repository. getQuestions publishes
 * into questionsData, while checkStatus keeps no state and hands its result straight to
 * caller-supplied callbacks.
 */
package com.valneno.module.testing.scale.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.valneno.module.testing.scale.bean.JDTestQuestionsData
import com.valneno.module.testing.scale.bean.JDTestStatusData
import com.valneno.module.testing.scale.repostority.JDTestQuestionsRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDTestQuestionsViewModel : ViewModel() {

    private val repository: JDTestQuestionsRepository = JDTestQuestionsRepository()

    val questionsData: UiStateLiveData<JDTestQuestionsData?> = UiStateLiveData()

    fun getQuestions(id: String, userId: String) {
        execute(questionsData) {
            repository.questions(id, userId)
        }
    }

    /**
     * The four identifiers go to the repository unchanged; no result is stored in this ViewModel.
     */
    fun checkStatus(
        owner: LifecycleOwner,
        testId: String,
        userId: String,
        productId: String,
        orderId: String,
        onException: (e: Throwable) -> Unit,
        onSuccess: (JDTestStatusData?) -> Unit
    ) {
        owner.execute { repository.checkStatus(testId, userId, productId, orderId) }.observe(owner) {
            // The parameter names match the handler names, so onSuccess(onSuccess) registers the
            // caller's callback as the success handler, and onFail forwards the Throwable to
            // onException.
            onSuccess(onSuccess)
            onFail(onException)
        }
    }
}
