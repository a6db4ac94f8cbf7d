/*
 * Loads one read-only intake form record into detailLiveData, either by work id or by progress id.
 * Both loaders write the same LiveData, so observers see whichever result arrives last. Ids are
 * passed to the repository unchanged, even when null.
 */
package com.valneno.module.consult.intake.form.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.form.bean.JDIntakeFormBrowseData
import com.valneno.module.consult.intake.form.repostority.JDIntakeFormBrowseRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDIntakeMineViewModel : ViewModel() {

    private val repository = JDIntakeFormBrowseRepository()

    val detailLiveData = UiStateLiveData<JDIntakeFormBrowseData>()
    fun detail(workId: String?) {
        execute<JDIntakeFormBrowseData>(
            liveData = detailLiveData,
            block = { repository.detail(workId) })
    }

    fun detailByProgressId(progressId: String?) {
        execute<JDIntakeFormBrowseData>(
            liveData = detailLiveData,
            block = { repository.detailByProgressId(progressId) })
    }
}
