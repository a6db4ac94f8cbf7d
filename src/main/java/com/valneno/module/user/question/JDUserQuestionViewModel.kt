/*
 * Sends the user's course-or-not choice to the repository and publishes the call's state through
 * choiceLiveData.
 */
package com.valneno.module.user.question

import androidx.lifecycle.ViewModel
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDUserQuestionViewModel : ViewModel() {

    private val repository = JDUserQuestionRepository()
    val choiceLiveData = UiStateLiveData<Unit>()
    var isCourse: Boolean = false

    fun choice(course: Boolean) {
        // Stored before the request, so it holds the latest choice even if the call fails.
        this.isCourse = course
        execute(this, choiceLiveData) {
            repository.choice(course)
        }
    }

}
