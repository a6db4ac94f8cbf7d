/*
 * Holds the tag-group request for a screen: detail() hands the repository fetch to execute
 * together with detailLiveData, which observers watch for the result.
 */
package com.valneno.module.mood.tag

import androidx.lifecycle.ViewModel
import com.valneno.module.mood.common.JDMoodTagGroup
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDMoodTagViewModel : ViewModel() {
    private val repository = JDMoodTagRepository()
    val detailLiveData = UiStateLiveData<List<JDMoodTagGroup>>()

    fun detail() {
        execute(detailLiveData) {
            repository.tags()
        }
    }
}
