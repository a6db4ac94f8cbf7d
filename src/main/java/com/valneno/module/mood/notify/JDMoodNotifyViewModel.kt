/*
 * Gives the UI the repository's alarm calls, each run through execute() with its own
 * UiStateLiveData. Observers of detailLiveData get the stored "HH:mm" string or null, while
 * setLiveData and closeLiveData only carry Unit.
 */
package com.valneno.module.mood.notify

import androidx.lifecycle.ViewModel
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDMoodNotifyViewModel : ViewModel() {

    private val repository = JDMoodNotifyRepository()

    val detailLiveData = UiStateLiveData<String?>()
    val setLiveData = UiStateLiveData<Unit>()
    val closeLiveData = UiStateLiveData<Unit>()

    fun detail() {
        execute(this, detailLiveData) {
            repository.detail()
        }
    }

    fun set(hour: Int, minute: Int) {
        execute(this, setLiveData) {
            repository.set(hour, minute)
        }
    }

    fun close() {
        execute(this, closeLiveData) {
            repository.close()
        }
    }

}
