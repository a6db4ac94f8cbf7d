/*
 * Submits a user's answers and loads question data for a test scale, delegating both network calls
 * to one repository. commitQA runs its repository call scoped to the caller's lifecycle owner and
 * reduces the outcome to a Boolean on commitData. getQuestions publishes its result into
 * questionsData instead of returning it.
 */
package com.valneno.module.testing.scale.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valneno.module.testing.scale.bean.JDTestQuestionsData
import com.valneno.module.testing.scale.repostority.JDTestQACommitRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.utils.QSToastUtil

class JDTestQACommitViewModel : ViewModel() {

    private val repository: JDTestQACommitRepository = JDTestQACommitRepository()

    /**
     * Set to true on success and false on failure; postValue allows setting it off the main
     * thread.
     */
    val commitData = MutableLiveData<Boolean>()
    val questionsData: UiStateLiveData<JDTestQuestionsData?> = UiStateLiveData()

    fun commitQA(
        owner: LifecycleOwner,
        userId: String,
        map: Map<String, Any>
    ) {
        // The result is observed with owner as its lifecycle, so the handlers only run while owner
        // is active.
        owner.execute { repository.commitQA(userId, map) }.observe(owner) {
            onSuccess {
                commitData.postValue(true)
            }
            onFail {
                commitData.postValue(false)
                // A failure also shows its message to the user.
                QSToastUtil.show(it.message)
            }
        }
    }

    fun getQuestions(id: String, userId: String) {
        execute(questionsData) {
            repository.questions(id, userId)
        }
    }
}
