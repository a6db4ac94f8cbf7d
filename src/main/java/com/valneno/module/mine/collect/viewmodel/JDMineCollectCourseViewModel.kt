/*
 * Backs the collected-courses list. Each action hands a suspend block and its own UiStateLiveData
 * to execute. Refresh fetches page 1 and, while it is still unknown, the member status, which it
 * caches in memberStatus. Load-more fetches a caller-given page into a separate LiveData, and
 * cancel posts an uncollect event.
 */
package com.valneno.module.mine.collect.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.valneno.module.mine.collect.model.JDMineCollectPageList
import com.valneno.module.mine.collect.model.JDMineCourseCollectData
import com.valneno.module.mine.collect.repository.JDMineCollectRepository
import com.valneno.smileback.course.detail.model.JDCourseCollectResult
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import kotlinx.coroutines.async

class JDMineCollectCourseViewModel : ViewModel() {

    private val repository = JDMineCollectRepository()
    private val memberRepository = JDMemberCenterRepository()

    /**
     * Written only by refreshPage and read by the screen after a refresh.
     */
    var memberStatus: JDMemberCenterStatusData? = null
        private set
    val refreshPageLiveData = UiStateLiveData<JDMineCollectPageList<JDMineCourseCollectData>>()
    val loadMorePageLiveData = UiStateLiveData<JDMineCollectPageList<JDMineCourseCollectData>>()

    val courseCancelLiveData = UiStateLiveData<JDCourseCollectResult>()

    fun refreshPage() {
        execute(this, refreshPageLiveData) {
            // first page loads while the member status is fetched
            val async = async { repository.course(1) }
            // The status is fetched only while memberStatus is null, so later refreshes reuse the
            // cached value and wait only on page 1.
            if (memberStatus == null) {
                memberStatus = memberRepository.status()
            }
            // Awaiting last makes the page list the block's result, and any failure of course(1)
            // is rethrown here.
            async.await()
        }
    }

    /**
     * Callers track the page number, since refreshPage always requests page 1.
     */
    fun loadMorePage(page: Int) {
        execute(this, loadMorePageLiveData) {
            repository.course(page)
        }
    }

    fun courseCancel(courseId: String, favourableType: Int) {
        execute(this, courseCancelLiveData) {
            repository.courseCancel(courseId, favourableType)
        }
    }

}
