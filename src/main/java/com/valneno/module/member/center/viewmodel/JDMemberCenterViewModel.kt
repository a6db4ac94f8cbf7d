/*
 * Loads the member center page by running three repository requests at once and merging them into
 * one JDMemberCenterData. That result is delivered through execute into pageLiveData.
 */
package com.valneno.module.member.center.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.member.center.model.JDMemberCenterData
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import kotlinx.coroutines.async

class JDMemberCenterViewModel : ViewModel() {

    private val repository: JDMemberCenterRepository = JDMemberCenterRepository()

    val pageLiveData = UiStateLiveData<JDMemberCenterData>()

    fun refreshPage() {
        execute(pageLiveData) {
            // All three requests start before any await, so they run concurrently; each course
            // list asks for page 1 with 3 records.
            val centerAsync = async { repository.center() }
            val freeAsync = async { repository.courseFree(1, 3)?.records }
            val specialAsync = async { repository.courseSpecial(1, 3)?.records }
            val data = centerAsync.await()
            // Copies openStatus and daysRemaining into a status object, the shape that
            // setMemberOpenStatus takes.
            data.status = JDMemberCenterStatusData().apply {
                openStatus = data.memberStatus
                daysRemaining = data.daysRemaining
            }
            // A list is null when its response is null.
            data.courseFree = freeAsync.await()
            data.courseSpecial = specialAsync.await()
            data
        }
    }
}
