/*
 * Exposes member-center status to observers: refreshMemberStatus passes repository.status() and
 * memberStatusLiveData to execute, so a caller triggers the request and reads the outcome from the
 * LiveData.
 */
package com.valneno.smileback.course.detail.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDCourseDetailViewModel : ViewModel() {

    /**
     * One repository instance, reused by every refresh.
     */
    private val repository = JDMemberCenterRepository()

    val memberStatusLiveData = UiStateLiveData<JDMemberCenterStatusData>()

    fun refreshMemberStatus() {
        execute(memberStatusLiveData) {
            repository.status()
        }
    }
}
