/*
 * Loads member-center status: refreshMemberStatus hands repository.status() to execute along with
 * memberStatusLiveData, the UiStateLiveData that observers watch for the result.
 */
package com.valneno.module.mine.main.viewmodel

import androidx.lifecycle.ViewModel

import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDMineViewModel : ViewModel() {

    // ==== repository ====

    private val repository = JDMemberCenterRepository()

    // ==== livedata ====

    val memberStatusLiveData = UiStateLiveData<JDMemberCenterStatusData>()

    // ==== func ====

    fun refreshMemberStatus() {
        // Each call issues a new status request; nothing here cancels or merges an earlier one.
        execute(this,memberStatusLiveData) { repository.status() }
    }
}
