/*
 * Fetches member record pages. A refresh always requests page 1, and load-more requests whatever
 * page the caller passes. Each result goes to its own live data, so observers can handle a
 * replaced first page apart from an appended later one.
 */
package com.valneno.module.member.center.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.member.center.model.JDMemberCenterRecordData
import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDMemberRecordViewModel : ViewModel() {

    private val repository = JDMemberCenterRepository()
    val refreshPageLiveData = UiStateLiveData<JDMemberCenterRecordData>()
    val loadMorePageLiveData = UiStateLiveData<JDMemberCenterRecordData>()

    fun refreshPage() {
        execute(refreshPageLiveData) {
            repository.memberRecord(1)
        }
    }

    fun loadMorePage(page: Int) {
        execute(loadMorePageLiveData) {
            repository.memberRecord(page)
        }
    }
}
